// Stand-in for the adwo ad SDK's banner view (com.adwo.adsdk.AdwoAdView). There are no ads: once
// on screen it asks for one and tells its listener that none came; it shows nothing.
package com.adwo.adsdk;

import android.content.Context;
import android.view.View;

public class AdwoAdView extends View {
    private static boolean matchScreenWidth = true;

    private AdListener listener;

    public AdwoAdView(Context context, String pid, boolean testMode, int interval) {
        super(context);
    }

    public static void setBannerMatchScreenWidth(boolean match) {
        matchScreenWidth = match;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    // No ad, so no height; the width follows the screen or the parent as set.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = matchScreenWidth ? getResources().getDisplayMetrics().widthPixels
                : getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(width, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The answer comes later on the UI thread, as from a real request.
        post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd(AdwoAdView.this, ErrorCode.NO_AD);
                }
            }
        });
    }
}
