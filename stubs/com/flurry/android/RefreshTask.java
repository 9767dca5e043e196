// Stand-in for Flurry's refresh timer task: runs one refresh round of its AdRefresher.
package com.flurry.android;

final class RefreshTask implements Runnable {
    private AdRefresher refresher;

    RefreshTask(AdRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public final void run() {
        this.refresher.refresh();
    }
}
