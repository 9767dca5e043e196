// Stand-in for Flurry's ad manager. It has no ads: it hands out no ad views and no images, and
// keeps its ad events in memory only.
package com.flurry.android;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AdManager implements View.OnClickListener {
    // Text an ad layout shows while it has no ad.
    static String noAdText = "No ad";

    private List events = new ArrayList();
    private long start = System.currentTimeMillis();

    // Ad views for the given hooks: none, as there are no ads.
    final List getAdViews(Context context, List hooks, Map keywords, int size, boolean refresh) {
        FlurryAgent.adsRequested = true;
        return new ArrayList();
    }

    // Loads the ad for a hook: there is none.
    static String loadAd(AdManager manager, String hook) {
        FlurryLog.warn("FlurryAgent", "no ad for " + hook);
        return null;
    }

    // Time since the ad session began (ms).
    final long adSessionTime() {
        return System.currentTimeMillis() - this.start;
    }

    final synchronized void addEvent(AdEventRecord event) {
        this.events.add(event);
    }

    // The catalog's header image: none.
    final AdImage getCatalogImage() {
        return null;
    }

    // Ends the ad session: its events are dropped and the clock starts again.
    final synchronized void endAdSession() {
        this.events.clear();
        this.start = System.currentTimeMillis();
    }

    // A click on an ad view is noted as an event (type 4).
    @Override
    public final void onClick(View view) {
        addEvent(new AdEventRecord((byte) 4, adSessionTime()));
    }
}
