/*
 * Click handler for one friend row: it loads that friend's id into the activity's user view, then
 * switches the activity to scene 4.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class FriendClickListener implements View.OnClickListener {
	private Friends friend;
	private FriendsAdapter adapter;
	
	FriendClickListener(FriendsAdapter adapter, Friends friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	public final void onClick(View view) {
		adapter.friendsView.mContext.userView.setUser(friend.getFriendid());
		adapter.friendsView.mContext.setScene(4);
	}

}
