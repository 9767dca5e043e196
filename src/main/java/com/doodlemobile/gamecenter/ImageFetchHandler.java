/*
 * Applies a downloaded photo to an ImageView when a fetch reports back with message code 1
 * carrying that view. The photo is looked up in the adapter's soft-reference imageCache under the
 * name field of the view's ItemInfo tag. It is applied only if the tag still holds that same name,
 * because list rows can be rebound while a fetch runs. Setting the image is posted to the UI
 * thread, and the view then leaves pendingViews.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

// Referenced classes of package com.doodlemobile.gamecenter:
//            UserInfoAdapter, ItemInfo, ImageSetRunnable

final class ImageFetchHandler extends Handler {
    private UserInfoAdapter imageFetcher;

    ImageFetchHandler(UserInfoAdapter adapter)
    {
        this.imageFetcher = adapter;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages that arrive after the owning activity began finishing are dropped, so views of
        // a closing screen are left alone.
        if (!this.imageFetcher.owner.mContext.isFinishing()) {
            switch (message.what) {
                default:
                    break;
                case 1:
                    Log.w("ImageFetchHandler", "handler1");

                    ImageView imageView = (ImageView)message.obj;
                    if (imageView != null) {
                        Log.w("ImageFetchHandler", "handler2");
                        ItemInfo itemInfo = (ItemInfo)imageView.getTag();
                        if (itemInfo != null) {
                            String photoUrl = itemInfo.name;
                            Log.w("ImageFetchHandler", "photoUrl: " + photoUrl);
                            if (photoUrl != null) {
                            	SoftReference photoRef = this.imageFetcher.imageCache.get(photoUrl);
                                if (photoRef == null) {
                                    Log.w("ImageFetchHandler", "photoRef is null ");
                                    // A missing cache entry ends handling here, and the view stays
                                    // in pendingViews.
                                    break;
                                }
                                Log.w("ImageFetchHandler", "photoRef is not null");
                                Bitmap photo = (Bitmap)photoRef.get();
                                // The garbage collector cleared the soft reference, so the stale
                                // entry is removed and the view keeps waiting.
                                if (photo == null) {
                                    this.imageFetcher.imageCache.remove(photoUrl);
                                    break;
                                }
                                // The tag is read again under the view's lock. If the view was
                                // rebound to another row in the meantime, the names differ and the
                                // photo is not applied.
                                synchronized(imageView) {
                                	String currentPhotoUrl = ((ItemInfo)imageView.getTag()).name;
                                    Log.w("ImageFetchHandler", "currentPhotoUrl " + currentPhotoUrl + " ");
                                    Log.w("ImageFetchHandler", "photoUrl " + photoUrl + " ");
                                    if (currentPhotoUrl.equals(photoUrl)) {
                                        Log.w("ImageFetchHandler", "set image");
                                        this.imageFetcher.owner.mContext.runOnUiThread(new ImageSetRunnable(this, imageView, photo));
                                        this.imageFetcher.pendingViews.remove(imageView);
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }
}
