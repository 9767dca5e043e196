/*
 * Runs the delayed second step of ending a session: EndSessionTask posts it, and it then calls
 * FlurryAgent.closeIdleSession on the same agent.
 */
package com.flurry.android;

final class CloseSessionTask implements Runnable {
    private EndSessionTask sessionTask;

    CloseSessionTask(EndSessionTask sessionTask) {
        this.sessionTask = sessionTask;
    }

    @Override
    public final void run() {
        // Acts on the FlurryAgent of the EndSessionTask that built this CloseSessionTask.
        FlurryAgent.closeIdleSession(this.sessionTask.agent);
    }
}
