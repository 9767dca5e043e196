/*
 * Gives Facebook request listeners one shared error handler, so subclasses supply only the
 * remaining RequestListener callbacks.
 */
package com.doodlemobile.gamecenter.facebook;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

/**
 * A Facebook request listener that only needs onComplete; errors are logged.
 */
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	public void onFacebookError(FacebookError e, final Object state) {
		// Nothing is rethrown; the request simply ends after logging.
		Log.e("Facebook", e.getMessage());
		e.printStackTrace();
	}
}
