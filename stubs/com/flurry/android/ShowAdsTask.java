// Stand-in for Flurry's ad refresh step: asks each listed AdLayout to show an ad.
package com.flurry.android;

import java.util.List;

final class ShowAdsTask implements Runnable {
    private List adLayouts;

    ShowAdsTask(List adLayouts) {
        this.adLayouts = adLayouts;
    }

    @Override
    public final void run() {
        for (Object adLayout : this.adLayouts) {
            ((AdLayout) adLayout).showAd();
        }
    }
}
