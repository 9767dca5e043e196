package com.flurry.android;

import android.content.Context;

final class StartSessionTask implements Runnable {
    private FlurryAgent c;
    private Context a;
    private boolean b;

    StartSessionTask(FlurryAgent flurryAgent, Context context, boolean flag) {
        this.c = flurryAgent;
        this.a = context;
        this.b = flag;
    }

    @Override
    public final void run() {
        // installCrashHandler runs only while crashHandlerInstalled is false; joinSession always
        // runs with the stored context and flag.
        if (!this.c.crashHandlerInstalled) {
            FlurryAgent.installCrashHandler(this.c);
        }
        FlurryAgent.joinSession(this.c, this.a, this.b);
    }
}
