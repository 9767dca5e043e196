/*
 * Runnable that joins a session for the agent. The first run on an agent without a crash handler
 * installs one before joining, so the handler is in place before session work starts.
 */
package com.flurry.android;

import android.content.Context;

final class StartSessionTask implements Runnable {
    private FlurryAgent agent;
    private Context context;
    /**
     * Passed unchanged to joinSession on every run; this task never reads it itself.
     */
    private boolean newSession;

    StartSessionTask(FlurryAgent flurryAgent, Context context, boolean newSession) {
        this.agent = flurryAgent;
        this.context = context;
        this.newSession = newSession;
    }

    @Override
    public final void run() {
        // installCrashHandler runs only while crashHandlerInstalled is false; joinSession always
        // runs with the stored context and newSession flag.
        if (!this.agent.crashHandlerInstalled) {
            FlurryAgent.installCrashHandler(this.agent);
        }
        FlurryAgent.joinSession(this.agent, this.context, this.newSession);
    }
}
