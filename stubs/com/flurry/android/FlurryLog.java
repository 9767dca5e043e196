// Stand-in for Flurry's internal log helper: writes to the device log only.
package com.flurry.android;

import android.util.Log;

final class FlurryLog {
    static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
