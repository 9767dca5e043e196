package com.flurry.android;

import android.content.Context;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

final class AdLayout extends RelativeLayout {
    private AdManager a;
    private Context b;
    private String c;
    private int d;
    private boolean e;
    private boolean f;

    private static RelativeLayout.LayoutParams matchParentParams() {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Uses only the first view the list returns and sets field a as its click listener; null when
     * the list is empty.
     */
    private synchronized AdView getAdView() {
        List list = this.a.getAdViews(this.b, Arrays.asList(new String[]{this.c}), null, this.d, false);
        AdView adView;
        if (!list.isEmpty()) {
            adView = (AdView) list.get(0);
            adView.setOnClickListener(this.a);
        } else {
            adView = null;
        }
        return adView;
    }

    /**
     * Tries again on each call until a view is shown; the placeholder is added at most once, since
     * f is set on every attempt.
     */
    final void showAd() {
        if (!this.e) {
            AdView adView = getAdView();
            if (adView != null) {
                // Clears the placeholder, if any, before the view goes in.
                removeAllViews();
                addView(adView, matchParentParams());
                adView.getAdManager().addEvent(new AdEventRecord((byte) 3, this.a.adSessionTime()));
                this.e = true;
            } else if (!this.f) {
                // Nothing to show yet: display the placeholder text once
                TextView textView = new TextView(this.b);
                textView.setText(AdManager.noAdText);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                addView(textView, matchParentParams());
            }
            this.f = true;
        }
    }

    protected AdLayout() {
        super(null);
    }
}
