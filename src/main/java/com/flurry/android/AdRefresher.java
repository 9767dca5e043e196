/*
 * Repeats refreshTask every refreshMillis on handler, and each run posts a ShowAdsTask to
 * uiHandler with the layouts still alive. Layouts are held by WeakReference, so a layout dropped
 * elsewhere is skipped and then pruned instead of being kept alive by the refresher. The cycle
 * starts in the constructor.
 */
package com.flurry.android;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AdRefresher {
    private Runnable refreshTask;
    /**
     * Holds WeakReferences to AdLayouts; refresh and scheduleNext both read it under this object's
     * lock.
     */
    private List layouts = new ArrayList();
    private int refreshMillis;
    private Handler uiHandler;
    private Handler handler;

    AdRefresher(Handler handler, int refreshMillis) {
        this.handler = handler;
        // uiHandler binds to the looper of the thread building this object, so that thread needs
        // one.
        this.uiHandler = new Handler();
        this.refreshMillis = refreshMillis;
        this.refreshTask = new RefreshTask(this);
        scheduleNext();
    }

    /**
     * Posts only layouts still reachable, as a new list, then reschedules itself.
     */
    final synchronized void refresh() {
        // Strong references here keep the layouts alive while the posted task is pending.
        List arrayList = new ArrayList();
        for (WeakReference weakReference : (List<WeakReference>) this.layouts) {
            AdLayout adLayout = (AdLayout) weakReference.get();
            if (adLayout != null) {
                arrayList.add(adLayout);
            }
        }
        this.uiHandler.post(new ShowAdsTask(arrayList));
        scheduleNext();
    }

    // Drops cleared references and schedules the next run
    private synchronized void scheduleNext() {
        Iterator it = this.layouts.iterator();
        while (it.hasNext()) {
            if (((WeakReference) it.next()).get() == null) {
                it.remove();
            }
        }
        // Removing first keeps at most one pending run of refreshTask, due refreshMillis later.
        this.handler.removeCallbacks(this.refreshTask);
        // With refreshMillis 30000 the next run is due 30 s after this call.
        this.handler.postDelayed(this.refreshTask, (long) this.refreshMillis);
    }
}
