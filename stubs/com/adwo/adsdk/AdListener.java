// Stand-in for the adwo ad SDK's banner listener (com.adwo.adsdk.AdListener).
package com.adwo.adsdk;

public interface AdListener {
    void onReceiveAd(AdwoAdView adView);

    void onFailedToReceiveAd(AdwoAdView adView, ErrorCode errorCode);
}
