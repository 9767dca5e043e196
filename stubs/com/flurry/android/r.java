// Stand-in for Flurry's refresh timer task: runs one refresh round of its af.
package com.flurry.android;

final class r implements Runnable {
    private af a;

    r(af refresher) {
        this.a = refresher;
    }

    @Override
    public final void run() {
        this.a.a();
    }
}
