package com.flurry.android;

final class CallbackEventTask implements Runnable {
    private AdManager b;
    private int a;

    CallbackEventTask(AdManager adManager, int i) {
        this.b = adManager;
        this.a = i;
    }

    @Override
    public final void run() {
        // Only the CallbackEvent constructor runs, with the stored int.
        new CallbackEvent(this.a);
    }
}
