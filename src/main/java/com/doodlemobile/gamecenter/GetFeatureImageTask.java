/*
 * doInBackground fetches the bytes through DataCenter and keeps them, with the target view, in
 * fields. onPostExecute then calls publishProgress, and onProgressUpdate decodes the bytes and
 * shows the bitmap.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.doodlemobile.gamecenter.model.DataCenter;

// Loads a feature image in the background and shows it in the given ImageView
public class GetFeatureImageTask extends AsyncTask<Object, String, Integer>{
	
	private byte[] imageData = null;
	private Long startTime = null;
	private ImageView imageView;

	
	/**
	 * Expects two params in order, a URL string and then the ImageView. Returns 1 when no bytes
	 * came back and 0 otherwise, though onPostExecute does not read the code.
	 */
	@Override
	protected Integer doInBackground(Object... params) {
		/* params: 1. image url 2. target ImageView */
		imageData = DataCenter.requestFeatrueImage((String)params[0]);
		imageView = (ImageView) params[1];
		
		return (imageData == null) ? 1 : 0;
	}
	
	@Override
	protected void onPostExecute(final Integer result) {
		publishProgress("1.0");
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(String... text) {
		super.onProgressUpdate(text);
		
		// Null data leaves the view untouched, including its visibility.
		if(imageData != null){
			Bitmap imageMap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);  
			imageView.setImageBitmap(imageMap);
			imageView.setVisibility(View.VISIBLE);
		}
	}
	
	
}
