/*
 * Delivery side of the friends avatar loader. On message 1 it takes the ImageView sent by
 * ImageFetchTask, reads the URL from its IndexedString tag, and applies the bitmap found for that
 * URL in the adapter's soft-reference cache.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * "ImageFetchHandler" is a custom handler, and is used to process the data
 * provided by the ImageFetchTask class.
 */
final class FriendsImageHandler extends Handler {
	private FriendsAdapter adapter;

	FriendsImageHandler(FriendsAdapter adapter) {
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
			IndexedString tag = (IndexedString) syncedImageView.getTag();
			if (tag == null)
				return;
			String photoUrl = tag.text;
			Log.w("ImageFetchHandler", "photoUrl: " + photoUrl);
			
			if (photoUrl == null)
				return;

				// The task cached the bitmap before posting, but the reference may have been
				// cleared since. In that case the entry is dropped and the view stays in
				// pendingViews for a later fetch.
				SoftReference ref = (SoftReference) adapter.imageCache.get(photoUrl);
				if (ref != null) {
					Bitmap cachedBitmap = (Bitmap) ref.get();
					if (cachedBitmap == null) {
						adapter.imageCache.remove(photoUrl);
						break;
					}
					// The tag is read again under the view's lock, and the bitmap is applied only
					// while the URL still matches, so a view rebound to another friend keeps its
					// own image.
					synchronized (syncedImageView) {
						IndexedString newTag = (IndexedString) syncedImageView
								.getTag();
						if (newTag.text.equals(photoUrl)) {
							syncedImageView.setImageBitmap(cachedBitmap);
							adapter.pendingViews.remove(syncedImageView);
						}
					}
				}
			break;
		}
	}
}
