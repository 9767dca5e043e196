// Stand-in for Flurry's load result hand-over: gives the result of an AdLoadTask to its callback.
package com.flurry.android;

final class LoadResultTask implements Runnable {
    private AdLoadTask task;
    private String result;

    LoadResultTask(AdLoadTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        this.task.callback.onLoaded(this.result);
    }
}
