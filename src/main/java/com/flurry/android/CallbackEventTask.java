/*
 * Defers building a CallbackEvent with the given int code until some thread runs this task.
 */
package com.flurry.android;

final class CallbackEventTask implements Runnable {
    private AdManager adManager;
    private int code;

    CallbackEventTask(AdManager adManager, int code) {
        this.adManager = adManager;
        this.code = code;
    }

    @Override
    public final void run() {
        // Only the CallbackEvent constructor runs, with the stored int.
        new CallbackEvent(this.code);
    }
}
