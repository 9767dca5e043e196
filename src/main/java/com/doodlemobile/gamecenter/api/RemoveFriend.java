/*
 * Reuses AddFriend's request and reply handling, changing only the call name sent to the server
 * and the name used in logs.
 */
package com.doodlemobile.gamecenter.api;

import android.content.Context;

/**
 * Ends the friendship with friend-id; sent and answered like AddFriend.
 */
public class RemoveFriend extends AddFriend {

	public RemoveFriend(Context ctx, String friendId) {
		super(ctx, friendId);
		call = "removefriend";
		setAPIName("RemoveFriend");
	}
}
