/*
 * Static entry points for a game. onStartSession stores the app id in the shared settings that
 * getApplicationID reads back, then starts the background session query.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point for a game: onStartSession is called from each screen's onStart.
 */
public class DoodleMobile {

	/**
	 * Stores the app id, notes the device and starts the server session in the background
	 * (QueryIDTask: the reply's user id and nickname are stored and the first-open flag cleared).
	 */
	public static void onStartSession(Context context, String appId) {
		DoodleMobileSettings.getInstance(context).appId = appId;
		// Device details are recorded only from an Activity; any other context skips that step.
		if (context instanceof Activity)
			DoodleMobileSettings.setDeviceInfo((Activity) context);
		new QueryIDTask().execute(context);
	}

	public static String getApplicationID(Context context) {
		return DoodleMobileSettings.getInstance(context).appId;
	}
}
