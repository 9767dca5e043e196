// Stand-in for the adwo ad SDK's splash ad loader (com.adwo.adsdk.FSAdUtil). There are no ads:
// each load answers onFailedToReceiveAd with a no-ad code, posted to the main thread the way an
// asynchronous request would answer.
package com.adwo.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FSAdUtil {
    private static FSAdUtil instance;

    private SplashAdListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized FSAdUtil getInstance() {
        if (instance == null) {
            instance = new FSAdUtil();
        }
        return instance;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, String pid, boolean testMode) {
        final SplashAdListener target = listener;
        handler.post(new Runnable() {
            public void run() {
                if (target != null) {
                    target.onFailedToReceiveAd(ErrorCode.NO_AD);
                }
            }
        });
    }
}
