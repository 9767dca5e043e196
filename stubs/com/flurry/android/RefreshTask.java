// Stand-in for Flurry's refresh timer task: runs one refresh round of its AdRefresher.
package com.flurry.android;

final class RefreshTask implements Runnable {
    private AdRefresher a;

    RefreshTask(AdRefresher refresher) {
        this.a = refresher;
    }

    @Override
    public final void run() {
        this.a.refresh();
    }
}
