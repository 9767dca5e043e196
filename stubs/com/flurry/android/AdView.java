// Stand-in for Flurry's ad view: the view of one ad, tied to the manager that notes its events.
package com.flurry.android;

import android.content.Context;
import android.widget.RelativeLayout;

final class AdView extends RelativeLayout {
    private AdManager adManager;

    AdView(Context context, AdManager manager) {
        super(context);
        this.adManager = manager;
    }

    final AdManager getAdManager() {
        return this.adManager;
    }
}
