package com.flurry.android;

import android.content.Context;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class Utils {
    // Converts dip to pixels
    static int a(Context context, int dp) {
        // Rounds to the nearest pixel: 25 dp at density 1.5 is 37.5, plus 0.5 gives 38.
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    static String a(String str) {
        try {
            String encode = URLEncoder.encode(str, "UTF-8");
            return encode;
        } catch (UnsupportedEncodingException e) {
            FlurryLog.d("FlurryAgent", "Cannot encode '" + str + "'");
            // Logs and returns an empty string if UTF-8 is unavailable.
            return "";
        }
    }

    /**
     * Null becomes an empty string; longer input is cut to its first maxLength chars.
     */
    static String a(String str, int maxLength) {
        if (str == null) {
            return "";
        }
        return str.length() <= maxLength ? str : str.substring(0, maxLength);
    }

    /**
     * Min and max are set to the same converted values, so the view keeps exactly that size.
     */
    static void a(Context context, ImageView imageView, int width, int height) {
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumWidth(a(context, width));
        imageView.setMinimumHeight(a(context, height));
        imageView.setMaxWidth(a(context, width));
        imageView.setMaxHeight(a(context, height));
    }

    /**
     * Null is ignored and any error from close is swallowed.
     */
    static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }
}
