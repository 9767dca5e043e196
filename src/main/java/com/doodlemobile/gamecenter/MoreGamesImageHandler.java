/*
 * Runs on the handler's own thread and finishes what MoreGamesImageFetchRunnable starts. For
 * message 1 it takes the view from message.obj, reads the url from the view's tag and, if the
 * cached soft reference still holds a bitmap, sets that bitmap on the view. The view then leaves
 * the adapter's pendingViews. Other message codes are ignored.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * "ImageFetchHandler" is a custom handler, and is used to set fetched
 * images from the cache on their views.
 */
final class MoreGamesImageHandler extends Handler {
	
    private MoreGamesAdapter adapter;

    MoreGamesImageHandler(MoreGamesAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void handleMessage(Message message) {
    	// Messages arriving once the activity is finishing are dropped, so views of a closing
    	// screen are not touched.
    	if (adapter.activity.isFinishing()) {
    		return;
    	}
        switch (message.what) {
            case 1:
            	// Image fetched and cached
            	Log.w("ImageFetchHandler", "handler1");
                ImageView syncedImageView = (ImageView) message.obj;
                // If the view, its tag or the tag's url is missing, the message ends with nothing
                // set.
                if (syncedImageView == null)
                	return;
                Log.w("ImageFetchHandler", "handler2");
                // Do synchronize
                ImageTag tag = (ImageTag) syncedImageView.getTag();
                if (tag == null) 
                	return;
                String photoUrl = tag.url;
                Log.w("ImageFetchHandler", "photoUrl: " + photoUrl);
                if (photoUrl == null)
                	return;
                
                // A cleared soft reference means the bitmap was collected; the entry is removed
                // and nothing is set.
                SoftReference ref = (SoftReference) adapter.imageCache.get(photoUrl);
                // With no cache entry for the url, nothing is shown for it here.
                if (ref != null) {
                	Bitmap cachedBitmap = (Bitmap) ref.get();
                	if (cachedBitmap == null) {
                		adapter.imageCache.remove(photoUrl);
                		break;
                	}
                	// The view may have been rebound to another URL while the fetch ran; only a
                	// matching tag receives the bitmap and leaves the pending set.
                	synchronized (syncedImageView) {
                		ImageTag newTag = (ImageTag) syncedImageView.getTag();
                		// Example: a row rebound from url A to url B receives the message for A. A
                		// is not equal to B, so the row waits for B's image and stays pending.
                		if (newTag.url.equals(photoUrl)) {
                			syncedImageView.setImageBitmap(cachedBitmap);
                			adapter.pendingViews.remove(syncedImageView);
                		}
                	}
                }
                break;
        }
    }
}
