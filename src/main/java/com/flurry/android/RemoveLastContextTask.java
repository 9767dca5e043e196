/*
 * Runnable that pops the newest entry off the agent's contexts list, for whichever thread or queue
 * it is handed to.
 */
package com.flurry.android;

final class RemoveLastContextTask implements Runnable {
    private FlurryAgent agent;

    RemoveLastContextTask(FlurryAgent flurryAgent) {
        this.agent = flurryAgent;
    }

    @Override
    public final void run() {
        // Removes the last element of contexts, so contexts must not be empty when this runs.
        this.agent.contexts.remove(this.agent.contexts.size() - 1);
    }
}
