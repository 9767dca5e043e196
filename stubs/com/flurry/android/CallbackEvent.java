// Stand-in for Flurry's ad callback event: a code and an optional message.
package com.flurry.android;

public final class CallbackEvent {
    private int a;
    private String b;

    public CallbackEvent(int code) {
        this.a = code;
    }

    final void setMessage(String message) {
        this.b = message;
        FlurryLog.warn("FlurryAgent", "callback " + this.a + ": " + message);
    }
}
