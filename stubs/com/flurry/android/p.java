// Stand-in for Flurry's ad refresh step: asks each listed ad layout (ad) to show an ad.
package com.flurry.android;

import java.util.List;

final class p implements Runnable {
    private List a;

    p(List adLayouts) {
        this.a = adLayouts;
    }

    @Override
    public final void run() {
        for (Object adLayout : this.a) {
            ((ad) adLayout).a();
        }
    }
}
