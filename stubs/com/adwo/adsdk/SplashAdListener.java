// Stand-in for the adwo ad SDK's splash ad listener (com.adwo.adsdk.SplashAdListener).
package com.adwo.adsdk;

public interface SplashAdListener {
    void onReceiveAd(FSAd ad);

    void onFailedToReceiveAd(ErrorCode errorCode);
}
