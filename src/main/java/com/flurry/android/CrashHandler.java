/*
 * Uncaught-exception handler that records the throwable with FlurryAgent.instance and then hands
 * it to the handler that was the default when this object was built.
 */
package com.flurry.android;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Captures whatever handler is the default at construction time.
     */
    private Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    CrashHandler() {
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            FlurryAgent.instance.noteError(throwable);
        } catch (Throwable handlerError) {
            // Catching Throwable keeps a failure while recording from stopping the hand-off below.
            FlurryLog.error("FlurryAgent", "", handlerError);
        }
        // Pass the exception on to the previously installed handler
        if (this.previousHandler != null) {
            this.previousHandler.uncaughtException(thread, throwable);
        }
    }
}
