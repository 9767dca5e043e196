/*
 * Runnable run on the friends executor that downloads one avatar and decodes it. It caches the
 * result under its URL as a soft reference, then posts a what-1 message carrying the target
 * ImageView to the adapter's handler.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.doodlemobile.gamecenter.net.FetchManager;

import java.lang.ref.SoftReference;

final class ImageFetchTask implements Runnable {
	private String url;
	private ImageView imageView;
	private FriendsAdapter adapter;

	public ImageFetchTask(FriendsAdapter adapter, String url, ImageView imageView) {
		super();
		this.adapter = adapter;
		this.url = url;
		this.imageView = imageView;
	}

	public final void run() {
		
		Log.w("sendFetchImageMessage", "run() .....................");
		byte[] b = null;
		Bitmap bitmap;
		Log.w("ImageDbFetcher", "url: " + url);
		// interrupted() is static and clears the current thread's flag; a task interrupted by
		// shutdownNow before it starts does no network work.
		if (!Thread.currentThread().interrupted()) {
			try {
				b = FetchManager.getImageFromNet(url);
				if (b != null && b.length > 0) {
					bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				} else {
					bitmap = null;
				}
			} catch (OutOfMemoryError oe) {
				bitmap = null;
			}
			
			if (b != null) {
				Log.w("ImageDbFetcher", "b length: " + b.length);
			} else {
				Log.w("ImageDbFetcher", "b is null");
			}
            
            if (bitmap != null) {
            	adapter.imageCache.put(url, new SoftReference(bitmap));
            	// Checked again after the download, so a cancelled fetch still caches its bitmap
            	// but does not notify the handler.
            	if (!Thread.currentThread().interrupted()) {
            		Log.w("ImageDbFetcher", "Message message");
					Message message = new Message();
					message.what = 1;
					message.obj = imageView;
					adapter.handler.sendMessage(message);
            	}
            }
        }
	}

}
