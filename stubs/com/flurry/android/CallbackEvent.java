// Stand-in for Flurry's ad callback event: a code and an optional message.
package com.flurry.android;

public final class CallbackEvent {
    private int code;
    private String message;

    public CallbackEvent(int code) {
        this.code = code;
    }

    final void setMessage(String message) {
        this.message = message;
        FlurryLog.warn("FlurryAgent", "callback " + this.code + ": " + message);
    }
}
