package com.flurry.android;

final class o implements Runnable {
    private c a;

    o(c sessionTask) {
        this.a = sessionTask;
    }

    @Override
    public final void run() {
        // Acts on the FlurryAgent of the c task that built this o.
        FlurryAgent.access$900(this.a.a);
    }
}
