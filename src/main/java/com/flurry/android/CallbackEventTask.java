package com.flurry.android;

final class CallbackEventTask implements Runnable {
    private AdManager b;
    private int a;

    CallbackEventTask(AdManager adManager, int code) {
        this.b = adManager;
        this.a = code;
    }

    @Override
    public final void run() {
        // Only the CallbackEvent constructor runs, with the stored int.
        new CallbackEvent(this.a);
    }
}
