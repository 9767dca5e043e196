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
    static final FlurryAgent instance = new FlurryAgent();
    // How long an ended session waits for another screen before it is closed (ms).
    static long continueSessionMillis = 10000L;
    // Set once ads were asked for, so that adManager closes its ad session when a screen ends.
    static boolean adsRequested;

    // Contexts of the screens now inside the session, in start order.
    final List contexts = new ArrayList();
    // The agent's work runs here, after the screen's own callback.
    final Handler handler = new Handler(Looper.getMainLooper());
    final AdManager adManager = new AdManager();
    // Set once the crash handler is installed.
    boolean crashHandlerInstalled;

    private boolean open;
    private int sessions;
    private long start;
    private long length;
    private String lastError;

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        instance.handler.post(new StartSessionTask(instance, context, false));
    }

    public static void onEndSession(Context context) {
        instance.handler.post(new EndSessionTask(instance, false, context));
    }

    // First start: install the crash handler, which hands on to the previous one.
    static void installCrashHandler(FlurryAgent agent) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        agent.crashHandlerInstalled = true;
    }

    // A screen starts: it joins the open session, or opens a new one (always when newSession).
    static void joinSession(FlurryAgent agent, Context context, boolean newSession) {
        agent.contexts.add(context);
        if (!agent.open || newSession) {
            agent.open = true;
            agent.sessions++;
            agent.start = System.currentTimeMillis();
            agent.lastError = null;
        }
    }

    // A screen ends: the latest one leaves the session.
    static void leaveSession(FlurryAgent agent) {
        if (!agent.contexts.isEmpty()) {
            new RemoveLastContextTask(agent).run();
        }
    }

    // The wait after the last screen is over: the session closes unless a screen came back.
    static void closeIdleSession(FlurryAgent agent) {
        if (agent.contexts.isEmpty() && agent.open) {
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
