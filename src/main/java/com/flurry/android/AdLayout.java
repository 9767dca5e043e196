/*
 * A RelativeLayout that holds one ad for a given hook. showAd asks adManager for ad views, puts
 * the first one in at full size and records an ad event when that succeeds. Until then it shows a
 * 20-dip placeholder text. adShown stops all further requests after the first success, while
 * attempted only keeps the placeholder from being added again.
 */
package com.flurry.android;

import android.content.Context;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

final class AdLayout extends RelativeLayout {
    private AdManager adManager;
    private Context context;
    private String hook;
    private int size;
    /**
     * Once true, showAd does nothing, so a shown ad is never replaced by this class.
     */
    private boolean adShown;
    private boolean attempted;

    private static RelativeLayout.LayoutParams matchParentParams() {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Uses only the first view the list returns and sets adManager as its click listener; null when
     * the list is empty.
     */
    private synchronized AdView getAdView() {
        List list = this.adManager.getAdViews(this.context, Arrays.asList(new String[]{this.hook}), null, this.size, false);
        AdView adView;
        if (!list.isEmpty()) {
            adView = (AdView) list.get(0);
            // Clicks on the shown view are handled by adManager.
            adView.setOnClickListener(this.adManager);
        } else {
            adView = null;
        }
        return adView;
    }

    /**
     * Tries again on each call until a view is shown; the placeholder is added at most once, since
     * attempted is set on every attempt.
     */
    final void showAd() {
        if (!this.adShown) {
            AdView adView = getAdView();
            if (adView != null) {
                // Clears the placeholder, if any, before the view goes in.
                removeAllViews();
                addView(adView, matchParentParams());
                // The event goes through the view's own AdManager but is timed by this layout's
                // adManager.adSessionTime().
                adView.getAdManager().addEvent(new AdEventRecord((byte) 3, this.adManager.adSessionTime()));
                this.adShown = true;
            } else if (!this.attempted) {
                // Nothing to show yet: display the placeholder text once
                TextView textView = new TextView(this.context);
                textView.setText(AdManager.noAdText);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                addView(textView, matchParentParams());
            }
            this.attempted = true;
        }
    }

    protected AdLayout() {
        super(null);
    }
}
