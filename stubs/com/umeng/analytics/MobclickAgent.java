// Stand-in for umeng's analytics agent (com.umeng.analytics.MobclickAgent). It sends nothing; it
// only writes how long each screen was shown to the device log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static long resumedAt;

    public static void onResume(Context context) {
        resumedAt = System.currentTimeMillis();
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", context.getClass().getSimpleName() + " shown "
                + (System.currentTimeMillis() - resumedAt) + " ms");
    }
}
