package com.flurry.android;

final class ac implements Runnable {
    private q b;
    private String a;

    ac(q adManager, String str) {
        this.b = adManager;
        this.a = str;
    }

    @Override
    public final void run() {
        // The code is fixed at 101; the stored string goes to a.
        new CallbackEvent(101).a(this.a);
    }
}
