/*
 * Keeps AddFriendTask's flow and changes only two hooks: the request built for a friend id, which
 * must be an AddFriend subtype to return here, and the job label.
 */
package com.doodlemobile.gamecenter;

import com.doodlemobile.gamecenter.api.AddFriend;
import com.doodlemobile.gamecenter.api.RemoveFriend;

/**
 * Sends a remove-friend request in the background; the answer fills userInfoView.user as
 * AddFriendTask's does.
 */
final class RemoveFriendTask extends AddFriendTask {

	RemoveFriendTask(UserInfoView userInfoView) {
		super(userInfoView);
	}

	@Override
	AddFriend request(String friendId) {
		return new RemoveFriend(userInfoView.mContext, friendId);
	}

	@Override
	String job() {
		return "Remove Friend";
	}
}
