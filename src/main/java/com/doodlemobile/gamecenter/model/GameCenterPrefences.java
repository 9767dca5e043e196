/*
 * Static getters and setters over one private preferences file, keyed by fixed strings such as
 * user-id and feature-timestamp. Every setter commits immediately, so the value is stored when the
 * setter returns. Strings default to null, numbers to 0 and the first-open flag to true when
 * nothing has been stored.
 */
package com.doodlemobile.gamecenter.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game center's stored state, in one SharedPreferences file. The constructor must run
 * before any static getter or setter (DoodleMobileSettings.getInstance does it).
 */
public class GameCenterPrefences {
	public static final String PREFS_NAME = "doodlemobile_gamecenter";

	/**
	 * Shared by every static method and replaced each time the constructor runs; while it is still
	 * null, any getter or setter throws NullPointerException.
	 */
	private static SharedPreferences prefs = null;

	public GameCenterPrefences(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static void putString(String key, String value) {
		// a null value removes the key
		prefs.edit().putString(key, value).commit();
	}

	/**
	 * Each call opens its own editor and commits synchronously on the calling thread.
	 */
	private static void putLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	public static String getUserID() {
		return prefs.getString("user-id", null);
	}

	public static void setUserID(String id) {
		putString("user-id", id);
	}

	public static String getFacebookID() {
		return prefs.getString("facebook-id", null);
	}

	/**
	 * A null id removes facebook-id, after which getFacebookID returns null again and AddFriend
	 * stops sending it.
	 */
	public static void setFacebookID(String id) {
		putString("facebook-id", id);
	}

	public static String getNickname() {
		return prefs.getString("user-nickname", null);
	}

	public static void setNickname(String name) {
		putString("user-nickname", name);
	}

	public static boolean getIsFirstOpen() {
		// Defaults to true, so a fresh install reads as a first open until setIsFirstOpen(false)
		// is stored.
		return prefs.getBoolean("is-first-open", true);
	}

	public static void setIsFirstOpen(boolean first) {
		prefs.edit().putBoolean("is-first-open", first).commit();
	}

	public static long getLevel() {
		// Level, XP and next XP are separate longs; nothing here relates one to another.
		return prefs.getLong("user-level", 0);
	}

	public static void setLevel(long level) {
		putLong("user-level", level);
	}

	public static long getXP() {
		return prefs.getLong("user-xp", 0);
	}

	public static void setXP(long xp) {
		putLong("user-xp", xp);
	}

	public static long getNextXP() {
		return prefs.getLong("user-nextxp", 0);
	}

	public static void setNextXP(long xp) {
		putLong("user-nextxp", xp);
	}

	public static void setTotalXP(long xp) {
		putLong("user-totalxp", xp);
	}

	public static String getFeatureFileName() {
		return prefs.getString("feature-filename", null);
	}

	public static void setFeatureFileName(String name) {
		putString("feature-filename", name);
	}

	/**
	 * The key strings match the timestamp names in the server reply, feature-timestamp and
	 * all-timestamp.
	 */
	public static long getFetureTimeStamp() {
		return prefs.getLong("feature-timestamp", 0);
	}

	public static void setFetureTimeStamp(long time) {
		putLong("feature-timestamp", time);
	}

	public static long getAllGameTimeStamp() {
		return prefs.getLong("all-timestamp", 0);
	}

	public static void setAllGameTimeStamp(long time) {
		putLong("all-timestamp", time);
	}

	public static long getHeadIconTimeStamp() {
		return prefs.getLong("user-headicon-timestamp", 0);
	}

	public static void setHeadIconTimeStamp(long time) {
		putLong("user-headicon-timestamp", time);
	}

	public static String getGameName() {
		return prefs.getString("game-name", null);
	}

	public static void setGameName(String name) {
		putString("game-name", name);
	}

	public static void setCompanyName(String name) {
		putString("company-name", name);
	}

	public static String getImageuri() {
		return prefs.getString("imageuri", null);
	}

	public static void setImageuri(String uri) {
		putString("imageuri", uri);
	}

	public static String getMarketuri() {
		return prefs.getString("marketuri", null);
	}

	public static void setMarketuri(String uri) {
		putString("marketuri", uri);
	}

	/**
	 * Reads 0 until a score is stored, which cannot be told apart from a stored score of 0.
	 */
	public static long getMeThisScore() {
		return prefs.getLong("me-this-score", 0);
	}

	public static void setMeThisScore(long score) {
		putLong("me-this-score", score);
	}
}
