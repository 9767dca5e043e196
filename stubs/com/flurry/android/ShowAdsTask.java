// Stand-in for Flurry's ad refresh step: asks each listed ad layout (AdLayout) to show an ad.
package com.flurry.android;

import java.util.List;

final class ShowAdsTask implements Runnable {
    private List a;

    ShowAdsTask(List adLayouts) {
        this.a = adLayouts;
    }

    @Override
    public final void run() {
        for (Object adLayout : this.a) {
            ((AdLayout) adLayout).showAd();
        }
    }
}
