/*
 * Request listener for a wall post that only logs the response text on completion. Any exception
 * thrown while logging is caught and logged instead of propagating.
 */
package com.doodlemobile.gamecenter;

import android.util.Log;

import com.doodlemobile.gamecenter.facebook.BaseRequestListener;

final class FacebookPostListener extends BaseRequestListener {

	private PostMessageOnWall wall;

	FacebookPostListener(PostMessageOnWall wall) {
		this.wall = wall;
	}

	public void onComplete(final String response, final Object state) {
		try {
			Log.d("Facebook-Example", "Response: " + response.toString());
		} catch (Exception e) {
			Log.d("Facebook-Example", "Response has error");
			e.printStackTrace();
		}
	}
}
