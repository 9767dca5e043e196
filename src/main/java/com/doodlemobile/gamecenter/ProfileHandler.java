/*
 * Lets background work drive ProfileView on this handler's thread. Message code 1010 shows the
 * Facebook-id commit dialog, and any other code refreshes the view.
 */
package com.doodlemobile.gamecenter;

import android.os.Handler;
import android.os.Message;

final class ProfileHandler extends Handler {
	private ProfileView profileView;
	
	ProfileHandler(ProfileView profileView) {
		this.profileView = profileView;
	}
	@Override
	public final void handleMessage(Message msg) {
		if(msg.what == 1010) {					
			// No dialog is shown once the activity is finishing.
			if (!profileView.mContext.isFinishing())
				profileView.showDialog("dm_commit_facebookid_title", "dm_commit_facebookid_text");
		}
		else {
			profileView.updateView();
		}
	}
}
