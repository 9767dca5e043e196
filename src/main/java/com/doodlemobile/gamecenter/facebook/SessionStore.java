/*
 * Saves, restores and clears the Facebook token and its expiry in a private preferences file named
 * facebook-session. save writes both values with a synchronous commit, restore copies them back
 * into a Facebook object, and clear empties the file.
 */
package com.doodlemobile.gamecenter.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

/**
 * Keeps the Facebook session (token and expiry) in SharedPreferences across app starts.
 */
public class SessionStore {

	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private static final String KEY = "facebook-session";

	public static boolean save(Facebook session, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, session.getAccessToken());
		editor.putLong(EXPIRES, session.getAccessExpires());
		// Returns whether commit wrote the values to storage.
		return editor.commit();
	}

	/**
	 * Gives the session the stored token, if one was saved; returns whether the session is valid.
	 */
	public static boolean restore(Facebook session, Context context) {
		SharedPreferences savedSession = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
		String token = savedSession.getString(TOKEN, null);
		// With no stored token the session is left untouched, so the result reflects whatever
		// state it already had.
		if (token != null) {
			session.setAccessToken(token);
			// A missing expiry reads as 0.
			session.setAccessExpires(savedSession.getLong(EXPIRES, 0));
		}
		return session.isSessionValid();
	}

	public static void clear(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}
}
