package com.flurry.android;

final class CloseSessionTask implements Runnable {
    private EndSessionTask a;

    CloseSessionTask(EndSessionTask sessionTask) {
        this.a = sessionTask;
    }

    @Override
    public final void run() {
        // Acts on the FlurryAgent of the EndSessionTask that built this CloseSessionTask.
        FlurryAgent.closeIdleSession(this.a.a);
    }
}
