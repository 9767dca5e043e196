/*
 * Thin wrappers over Android logging that write under one shared tag, and only while the public
 * DEBUG flag is set.
 */
package com.doodlemobile.gamecenter.utils;

import android.util.Log;

public class Debug {

	public static boolean DEBUG = true;

	public static void debug(String str) {
		if (DEBUG)
			Log.d("AcmeGames", str);
	}

	public static void trace(String str) {
		if (DEBUG)
			Log.v("AcmeGames", str);
	}

	public static void warn(String str) {
		if (DEBUG)
		Log.w("AcmeGames", "Warning: " + str);
	}

	public static void error(String str) {
		if (DEBUG)
			Log.e("AcmeGames", str);
	}
}
