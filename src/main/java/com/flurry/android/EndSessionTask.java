package com.flurry.android;

import android.content.Context;

final class EndSessionTask implements Runnable {
    final FlurryAgent a;
    private boolean b;
    private Context c;

    EndSessionTask(FlurryAgent flurryAgent, boolean skipDelayedTask, Context context) {
        this.a = flurryAgent;
        this.b = skipDelayedTask;
        this.c = context;
    }

    @Override
    public final void run() {
        FlurryAgent.leaveSession(this.a);
        this.a.updateSessionLength();
        // The follow-up CloseSessionTask is posted after continueSessionMillis only when
        // skipDelayedTask is false; adManager.endAdSession runs only while adsRequested is set.
        if (!this.b) {
            this.a.handler.postDelayed(new CloseSessionTask(this), FlurryAgent.continueSessionMillis);
        }
        if (FlurryAgent.adsRequested) {
            this.a.adManager.endAdSession();
        }
    }
}
