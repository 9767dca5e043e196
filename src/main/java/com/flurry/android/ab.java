package com.flurry.android;

final class ab implements Runnable {
    private q b;
    private int a;

    ab(q adManager, int i) {
        this.b = adManager;
        this.a = i;
    }

    @Override
    public final void run() {
        // Only the CallbackEvent constructor runs, with the stored int.
        new CallbackEvent(this.a);
    }
}
