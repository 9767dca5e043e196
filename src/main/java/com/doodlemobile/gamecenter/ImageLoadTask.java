/*
 * Downloads an image for a LeaderBoardAdapter and checks that the bytes decode as a bitmap. It
 * then caches the raw bytes under the URL in the adapter's bitmapCache. Finally it posts a message
 * with what=1 and the target ImageView to the adapter's imageLoader handler, so the view is
 * updated on that handler's thread rather than here.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.doodlemobile.gamecenter.net.FetchManager;

final class ImageLoadTask implements Runnable {
	private ImageView imageView;
	
	private String url;
	
	private LeaderBoardAdapter fetcher;
	
	public ImageLoadTask(LeaderBoardAdapter fetcher, String url, ImageView imageView) {
		this.fetcher = fetcher;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public final void run() {
		byte[] b = null;
		Log.w("sendFetchImageMessage", "run() .....................");
		Log.w("ImageDbFetcher", "url: " + url);

		// A thread that is already interrupted skips the download. interrupted() also clears the
		// flag, so the later check only sees an interrupt raised during the download.
		if (!Thread.currentThread().interrupted()) {
			Bitmap bitmap = null;
			try {
				b = FetchManager.getImageFromNet(url);
				if(b != null && b.length > 0)
					bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			} catch (OutOfMemoryError e) {
				// Running out of memory while decoding leaves bitmap null, so nothing is cached or
				// posted for this URL.
				e.printStackTrace();
			}
			if(b != null)
				Log.w("ImageDbFetcher", "b length: " + b.length);
			else
				Log.w("ImageDbFetcher", "b is null");
			// The bitmap only proves that the bytes decode. The cache keeps the raw bytes, and a
			// failed decode sends no message.
			if (bitmap != null) {
				fetcher.bitmapCache.put(url, b);
				if (!Thread.currentThread().interrupted()) {
					Log.w("ImageDbFetcher", "Message message");
					Message message = new Message();
					message.what = 1;
					message.obj = imageView;
					fetcher.imageLoader.sendMessage(message);
				}
			}
		}
	}

}
