package com.flurry.android;

final class CallbackMessageTask implements Runnable {
    private AdManager b;
    private String a;

    CallbackMessageTask(AdManager adManager, String message) {
        this.b = adManager;
        this.a = message;
    }

    @Override
    public final void run() {
        // The code is fixed at 101; the stored string goes to setMessage.
        new CallbackEvent(101).setMessage(this.a);
    }
}
