/*
 * Runs on a worker thread for one image view. Unless the activity is finishing or the thread was
 * interrupted, it downloads the url, decodes it, and puts a soft reference into the adapter's
 * imageCache under that url. It then sends what 1 with the view to the adapter's handler. The
 * handler finds the bitmap through the cache by the view's current tag url, so the cache entry has
 * to be written before the message is sent.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.doodlemobile.gamecenter.net.FetchManager;

import java.lang.ref.SoftReference;

/**
 * Downloads one game image, caches it under its URL, then posts message 1 to the adapter's
 * handler.
 */
final class MoreGamesImageFetchRunnable implements Runnable {
    private MoreGamesAdapter fetcher;
    private String url;
    private ImageView imageView;

    public MoreGamesImageFetchRunnable(MoreGamesAdapter fetcher, String url, ImageView imageView) {
        this.fetcher = fetcher;
        this.url = url;
        this.imageView = imageView;
    }

    public final void run() {
        Log.w("sendFetchImageMessage", "run() .....................");
        // Once the activity is finishing, nothing is fetched or posted.
        if (!fetcher.activity.isFinishing()) {
            Bitmap bitmap = null;
            Log.w("ImageDbFetcher", "url: " + url);
            // interrupted() is static and clears the flag. The check before posting therefore sees
            // only an interrupt that arrives after this point.
            if (Thread.currentThread().interrupted()) {
                return;
            }
            byte[] b = null;
            try {
                // When the download gives null or no bytes, only a log line is written and no
                // message is sent.
                b = FetchManager.getImageFromNet(url);
                // Null or empty data leaves bitmap null. An OutOfMemoryError while decoding is
                // swallowed, so nothing is cached or posted.
                if (b != null && b.length > 0) {
                    bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                }
            } catch (OutOfMemoryError e) {
            }

            if (b != null) Log.w("ImageDbFetcher", "b length: " + b.length);
            else Log.w("ImageDbFetcher", "b is null");

            if (bitmap != null) {
                // A soft reference lets the GC drop cached bitmaps under memory pressure, so
                // readers must handle a cleared entry.
                fetcher.imageCache.put(url, new SoftReference<Bitmap>(bitmap));

                if (!Thread.currentThread().interrupted()) {
                    Log.w("ImageDbFetcher", "Message message");
                    Message message = new Message();
                    // image fetched, the handler sets it on the view
                    message.what = 1;
                    // Only the view travels in the message; the handler finds the bitmap again
                    // through the cache.
                    message.obj = imageView;
                    fetcher.handler.sendMessage(message);
                }
            }
        }
    }
}
