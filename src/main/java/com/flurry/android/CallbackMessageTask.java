/*
 * Defers creating a message-carrying CallbackEvent until some thread runs this task; the string is
 * captured at construction.
 */
package com.flurry.android;

final class CallbackMessageTask implements Runnable {
    private AdManager adManager;
    private String message;

    CallbackMessageTask(AdManager adManager, String message) {
        this.adManager = adManager;
        this.message = message;
    }

    @Override
    public final void run() {
        // The code is fixed at 101; the stored string goes to setMessage.
        new CallbackEvent(101).setMessage(this.message);
    }
}
