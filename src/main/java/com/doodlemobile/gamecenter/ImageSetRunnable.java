/*
 * Runnable that, when run, puts the bitmap captured at construction into the ImageView captured at
 * construction.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageSetRunnable implements Runnable {
	private Bitmap bitmap;
	private ImageView imageView;
	private ImageFetchHandler handler;
	
	ImageSetRunnable(ImageFetchHandler handler, ImageView imageView, Bitmap bitmap) {
		this.handler = handler;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}
	
	public void run() {
		imageView.setImageBitmap(bitmap);
	}

}
