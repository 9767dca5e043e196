package com.flurry.android;

import android.content.Context;
import android.os.Handler;

final class AdLoadTask implements Runnable {
    final AdManager d;
    final String a;
    final Context b;
    final AdLoadCallback c;

    AdLoadTask(AdManager adManager, String str, Context context, AdLoadCallback loadCallback) {
        this.d = adManager;
        this.a = str;
        this.b = context;
        this.c = loadCallback;
    }

    @Override
    public final void run() {
        String result = AdManager.loadAd(this.d, this.a);
        // This Handler binds to the thread running the task, which must have a looper; LoadResultTask gets the
        // result there.
        new Handler().post(new LoadResultTask(this, result));
    }
}
