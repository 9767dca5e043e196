/*
 * Applies fetched leaderboard images. On message 1 it reads the URL from the ImageView's
 * LeaderBoardImageTag and decodes the raw bytes cached under that URL in the adapter's
 * bitmapCache. It sets the bitmap only if the view still carries that URL.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

final class LeaderBoardImageHandler extends Handler {
	private LeaderBoardAdapter adapter;

	LeaderBoardImageHandler(LeaderBoardAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// Image fetched and cached
			Log.w("ImageFetchHandler", "handler1");
			ImageView syncedImageView = (ImageView) message.obj;
			if (syncedImageView == null)
				return;
			Log.w("ImageFetchHandler", "handler2");
			// Do synchronize
			LeaderBoardImageTag tag = (LeaderBoardImageTag) syncedImageView.getTag();
			if (tag == null)
				return;
			String photoUrl = tag.url;
			Log.w("ImageFetchHandler", "photoUrl: " + photoUrl);
			if (photoUrl == null)
				return;

				// This cache holds encoded bytes, so every delivery decodes them again. Missing or
				// undecodable bytes remove the entry and leave the view in pendingViews.
				byte[] buffer = (byte[]) adapter.bitmapCache
							.get(photoUrl);
				Bitmap cachedBitmap;
					if (buffer != null) {
						cachedBitmap = BitmapFactory.decodeByteArray(buffer, 0,
								buffer.length);
					} else {
						cachedBitmap = null;
					}
					if (cachedBitmap == null) {
						Log.w("LeaderBoardAcitivity", "Remove url: " + photoUrl);
						adapter.bitmapCache.remove(photoUrl);
						break;
					}
					// Re-reading the tag under the view's lock skips views rebound to a different
					// URL after the fetch started.
					synchronized (syncedImageView) {
						LeaderBoardImageTag newTag = (LeaderBoardImageTag) syncedImageView
								.getTag();
						if (newTag.url.equals(photoUrl)) {
							syncedImageView.setImageBitmap(cachedBitmap);
							adapter.pendingViews.remove(syncedImageView);
						}
					}
			break;
		}
	}
}
