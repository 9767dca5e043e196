// Stand-in for Flurry's analytics agent (com.flurry.android.FlurryAgent). It keeps the session in
// memory only and sends nothing anywhere; RemoveLastContextTask, EndSessionTask, StartSessionTask,
// CrashHandler and CloseSessionTask of the first commit do its work.
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
    // The one agent; CrashHandler reports uncaught errors to it.
    static final FlurryAgent h = new FlurryAgent();
    // How long an ended session waits for another screen before it is closed (ms).
    static long i_2 = 10000L;
    // Set once ads were asked for, so that W closes its ad session when a screen ends.
    static boolean n;

    // Contexts of the screens now inside the session, in start order.
    final List E = new ArrayList();
    // The agent's work runs here, after the screen's own callback.
    final Handler p = new Handler(Looper.getMainLooper());
    final AdManager W = new AdManager();
    // Set once the crash handler is installed.
    boolean s;

    private boolean open;
    private int sessions;
    private long start;
    private long length;
    private String lastError;

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        h.p.post(new StartSessionTask(h, context, false));
    }

    public static void onEndSession(Context context) {
        h.p.post(new EndSessionTask(h, false, context));
    }

    // First start: install the crash handler, which hands on to the previous one.
    static void installCrashHandler(FlurryAgent agent) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        agent.s = true;
    }

    // A screen starts: it joins the open session, or opens a new one (always when newSession).
    static void joinSession(FlurryAgent agent, Context context, boolean newSession) {
        agent.E.add(context);
        if (!agent.open || newSession) {
            agent.open = true;
            agent.sessions++;
            agent.start = System.currentTimeMillis();
            agent.lastError = null;
        }
    }

    // A screen ends: the latest one leaves the session.
    static void leaveSession(FlurryAgent agent) {
        if (!agent.E.isEmpty()) {
            new RemoveLastContextTask(agent).run();
        }
    }

    // The wait after the last screen is over: the session closes unless a screen came back.
    static void closeIdleSession(FlurryAgent agent) {
        if (agent.E.isEmpty() && agent.open) {
            agent.updateSessionLength();
            agent.open = false;
            FlurryLog.warn("FlurryAgent", "session " + agent.sessions + " closed after " + agent.length + " ms");
        }
    }

    // Keeps the session length up to date.
    final void updateSessionLength() {
        if (this.open) {
            this.length = System.currentTimeMillis() - this.start;
        }
    }

    // Notes an uncaught error in the session.
    final void noteError(Throwable throwable) {
        this.lastError = throwable.getClass().getName();
        FlurryLog.warn("FlurryAgent", "error noted: " + this.lastError);
    }
}
