/*
 * Handles a click on the remove-friend button by starting a RemoveFriendTask for the shown user's
 * id and opening a progress dialog.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class RemoveFriendClickListener implements OnClickListener {

	private UserInfoView userInfoView;

    RemoveFriendClickListener(UserInfoView userInfoView){
    	this.userInfoView = userInfoView;
    }
    public void onClick(View v) {
    	// With no user id loaded there is nothing to send, so the click does nothing.
    	if (userInfoView.userId == null)
    		return;
    	// Disabled before the task starts so repeat clicks cannot start a second removal.
    	userInfoView.removeFriendButton.setEnabled(false);
    	new RemoveFriendTask(userInfoView).execute(new String[]{userInfoView.userId});
    	userInfoView.showDialog("dm_remove_friend_title", "dm_remove_friend_msg");
    }
}
