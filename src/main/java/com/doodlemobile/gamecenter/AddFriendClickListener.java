/*
 * Handles a click on the add-friend button by starting an AddFriendTask for the shown user's id
 * and opening a progress dialog.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class AddFriendClickListener implements OnClickListener {

	private UserInfoView userInfoView;

    AddFriendClickListener(UserInfoView userInfoView){
    	this.userInfoView = userInfoView;
    }
    public void onClick(View v) {
    	// With no user id loaded there is nothing to send, so the click does nothing.
    	if (userInfoView.userId == null)
    		return;
    	// Disabled before the task starts so repeat clicks cannot send a second request;
    	// AddFriendTask.onPostExecute enables it again.
    	userInfoView.addFriendButton.setEnabled(false);
    	new AddFriendTask(userInfoView).execute(new String[]{userInfoView.userId});
    	userInfoView.showDialog("dm_add_friend_title", "dm_add_friend_msg");
    }
}
