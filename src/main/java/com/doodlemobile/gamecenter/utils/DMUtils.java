/*
 * Builds head-icon addresses by appending the user id, escaped by Uri.encode, to
 * ConnectAPI.URL_PRE.
 */
package com.doodlemobile.gamecenter.utils;

import android.net.Uri;

import com.doodlemobile.gamecenter.api.ConnectAPI;

/**
 * Image addresses on the game server. The user id goes in the path, since FetchManager drops
 * any query string.
 */
public class DMUtils {

	// the user's own head icon, as shown on the profile and in friend lists
	public static String getHeadIconImageUri(String userId) {
		// Uri.encode escapes '/' and spaces, so an id like "a b/c" becomes "a%20b%2Fc" and stays
		// one path segment.
		return ConnectAPI.URL_PRE + "dm/headicon/" + Uri.encode(userId);
	}

	// a player's avatar on the leader board
	public static String getLeaderBoardUri(String userId) {
		return ConnectAPI.URL_PRE + "dm/leaderboard/headicon/" + Uri.encode(userId);
	}
}
