package com.flurry.android;

import android.content.Context;
import android.os.Handler;

final class aj implements Runnable {
    final q d;
    final String a;
    final Context b;
    final ag c;

    aj(q adManager, String str, Context context, ag loadCallback) {
        this.d = adManager;
        this.a = str;
        this.b = context;
        this.c = loadCallback;
    }

    @Override
    public final void run() {
        String result = q.access$000(this.d, this.a);
        // This Handler binds to the thread running the task, which must have a looper; x gets the
        // result there.
        new Handler().post(new x(this, result));
    }
}
