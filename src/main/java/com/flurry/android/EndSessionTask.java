/*
 * Ends the agent's current session when run: it leaves the session, updates the session length,
 * optionally schedules a CloseSessionTask and ends the ad session.
 */
package com.flurry.android;

import android.content.Context;

final class EndSessionTask implements Runnable {
    final FlurryAgent agent;
    /**
     * When true, the session is left without queueing a CloseSessionTask on agent.handler.
     */
    private boolean skipDelayedTask;
    private Context context;

    EndSessionTask(FlurryAgent flurryAgent, boolean skipDelayedTask, Context context) {
        this.agent = flurryAgent;
        this.skipDelayedTask = skipDelayedTask;
        this.context = context;
    }

    @Override
    public final void run() {
        FlurryAgent.leaveSession(this.agent);
        this.agent.updateSessionLength();
        // The follow-up CloseSessionTask is posted after continueSessionMillis only when
        // skipDelayedTask is false; adManager.endAdSession runs only while adsRequested is set.
        if (!this.skipDelayedTask) {
            // The delayed task keeps a reference to this task and reads agent through it.
            this.agent.handler.postDelayed(new CloseSessionTask(this), FlurryAgent.continueSessionMillis);
        }
        if (FlurryAgent.adsRequested) {
            this.agent.adManager.endAdSession();
        }
    }
}
