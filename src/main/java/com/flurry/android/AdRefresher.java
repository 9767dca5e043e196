package com.flurry.android;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AdRefresher {
    private Runnable e;
    private List a = new ArrayList();
    private int d;
    private Handler c;
    private Handler b;

    AdRefresher(Handler handler, int refreshMillis) {
        this.b = handler;
        // Handler c binds to the looper of the thread building this object, so that thread needs
        // one.
        this.c = new Handler();
        this.d = refreshMillis;
        this.e = new RefreshTask(this);
        scheduleNext();
    }

    /**
     * Posts only layouts still reachable, as a new list, then reschedules itself.
     */
    final synchronized void refresh() {
        List arrayList = new ArrayList();
        for (WeakReference weakReference : (List<WeakReference>) this.a) {
            AdLayout adLayout = (AdLayout) weakReference.get();
            if (adLayout != null) {
                arrayList.add(adLayout);
            }
        }
        this.c.post(new ShowAdsTask(arrayList));
        scheduleNext();
    }

    // Drops cleared references and schedules the next run
    private synchronized void scheduleNext() {
        Iterator it = this.a.iterator();
        while (it.hasNext()) {
            if (((WeakReference) it.next()).get() == null) {
                it.remove();
            }
        }
        // Removing first keeps at most one pending run of e, due d milliseconds later.
        this.b.removeCallbacks(this.e);
        this.b.postDelayed(this.e, (long) this.d);
    }
}
