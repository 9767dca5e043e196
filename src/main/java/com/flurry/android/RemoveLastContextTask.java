package com.flurry.android;

final class RemoveLastContextTask implements Runnable {
    private FlurryAgent a;

    RemoveLastContextTask(FlurryAgent flurryAgent) {
        this.a = flurryAgent;
    }

    @Override
    public final void run() {
        // Removes the last element of contexts, so contexts must not be empty when this runs.
        this.a.contexts.remove(this.a.contexts.size() - 1);
    }
}
