/*
 * Static helpers for the SDK's views and requests: dip-to-pixel rounding, UTF-8 URL encoding,
 * length capping, fixing an image view's size and closing streams without throwing. Every method
 * is stateless and can be called from any thread that may touch its arguments.
 */
package com.flurry.android;

import android.content.Context;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class Utils {
    // Converts dip to pixels
    static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 25 dp at density 1.5 is 37.5, plus 0.5 gives 38.
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Gives the form encoding used in query strings, where spaces become plus signs, so the result
     * can be joined straight into a URL.
     */
    static String urlEncode(String str) {
        try {
            // A null str throws out of here, because only UnsupportedEncodingException is caught.
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            FlurryLog.warn("FlurryAgent", "Cannot encode '" + str + "'");
            // Logs and returns an empty string if UTF-8 is unavailable.
            return "";
        }
    }

    /**
     * Null becomes an empty string; longer input is cut to its first maxLength chars.
     */
    static String truncate(String str, int maxLength) {
        if (str == null) {
            return "";
        }
        // A negative maxLength makes substring throw; a maxLength of zero turns any non-null input
        // into an empty string.
        return str.length() <= maxLength ? str : str.substring(0, maxLength);
    }

    /**
     * Min and max are set to the same converted values, so the view keeps exactly that size.
     */
    static void setFixedSize(Context context, ImageView imageView, int width, int height) {
        // Adjusting bounds makes the view honour the max width and height set below, so the image
        // scales to fit the fixed box.
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumWidth(dpToPx(context, width));
        imageView.setMinimumHeight(dpToPx(context, height));
        imageView.setMaxWidth(dpToPx(context, width));
        imageView.setMaxHeight(dpToPx(context, height));
    }

    /**
     * Null is ignored and any error from close is swallowed.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }
}
