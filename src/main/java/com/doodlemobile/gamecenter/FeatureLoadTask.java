/*
 * Loads feature data for a FeatureView off the UI thread, then builds its display. Once getFeature
 * finishes, publishProgress routes to onProgressUpdate, which calls setupFeature whatever
 * getFeature returned.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;

final class FeatureLoadTask extends AsyncTask<String, String, Boolean> {

	private FeatureView feature;

	FeatureLoadTask(FeatureView parentObject){
		feature = parentObject;
	}

	@Override  
	public final void onPreExecute() {  

	}  

	@Override  
	public final Boolean doInBackground(String... params) {  

		return feature.getFeature();
	}  

	@Override  
	public final void onPostExecute(Boolean result) {  
		this.publishProgress("1.0");
	}  

	@Override  
	protected final void onProgressUpdate(String... progress) {  

		super.onProgressUpdate(progress);  
		
		feature.setupFeature();

	}
	
	
}
