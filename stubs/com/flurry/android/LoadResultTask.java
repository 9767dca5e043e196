// Stand-in for Flurry's load result hand-over: gives the result of an AdLoadTask load to its callback.
package com.flurry.android;

final class LoadResultTask implements Runnable {
    private AdLoadTask a;
    private String b;

    LoadResultTask(AdLoadTask task, String result) {
        this.a = task;
        this.b = result;
    }

    @Override
    public final void run() {
        this.a.c.onLoaded(this.b);
    }
}
