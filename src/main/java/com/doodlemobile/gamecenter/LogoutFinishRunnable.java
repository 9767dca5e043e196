/*
 * Runnable whose run method reports a finished logout by calling SessionEvents.onLogoutFinish on
 * whichever thread runs it.
 */
package com.doodlemobile.gamecenter;

import com.doodlemobile.gamecenter.facebook.SessionEvents;

final class LogoutFinishRunnable implements Runnable {

    private FacebookRequestListener callback;

    LogoutFinishRunnable(FacebookRequestListener listener) {
        callback = listener;
    }

    public void run() {
        SessionEvents.onLogoutFinish();
    }

}
