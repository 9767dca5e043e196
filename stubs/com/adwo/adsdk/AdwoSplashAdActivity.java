// Stand-in for the adwo ad SDK's splash ad screen (com.adwo.adsdk.AdwoSplashAdActivity). No ad
// has content here, so the screen closes at once with the skip result.
package com.adwo.adsdk;

import android.app.Activity;
import android.os.Bundle;

public class AdwoSplashAdActivity extends Activity {
    // Result code of a skipped ad.
    static final int RESULT_SKIP = 998;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_SKIP);
        finish();
    }
}
