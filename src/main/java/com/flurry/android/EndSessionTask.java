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
        // The follow-up CloseSessionTask is posted after i_2 only when skipDelayedTask is false; W.endAdSession runs only
        // while n is set.
        if (!this.b) {
            this.a.p.postDelayed(new CloseSessionTask(this), FlurryAgent.i_2);
        }
        if (FlurryAgent.n) {
            this.a.W.endAdSession();
        }
    }
}
