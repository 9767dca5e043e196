/*
 * Loads an ad for one hook through AdManager.loadAd on whatever thread runs it. It then posts a
 * LoadResultTask, carrying itself and the loaded string, to that thread's looper.
 */
package com.flurry.android;

import android.content.Context;
import android.os.Handler;

final class AdLoadTask implements Runnable {
    final AdManager adManager;
    final String hook;
    final Context context;
    /**
     * Kept for LoadResultTask, which receives this task and can reach it.
     */
    final AdLoadCallback callback;

    AdLoadTask(AdManager adManager, String hook, Context context, AdLoadCallback loadCallback) {
        this.adManager = adManager;
        this.hook = hook;
        this.context = context;
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        String result = AdManager.loadAd(this.adManager, this.hook);
        // This Handler binds to the thread running the task, which must have a looper;
        // LoadResultTask gets the result there.
        new Handler().post(new LoadResultTask(this, result));
    }
}
