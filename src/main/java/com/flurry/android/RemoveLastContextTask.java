package com.flurry.android;

final class RemoveLastContextTask implements Runnable {
    private FlurryAgent a;

    RemoveLastContextTask(FlurryAgent flurryAgent) {
        this.a = flurryAgent;
    }

    @Override
    public final void run() {
        // Removes the last element of E, so E must not be empty when this runs.
        this.a.E.remove(this.a.E.size() - 1);
    }
}
