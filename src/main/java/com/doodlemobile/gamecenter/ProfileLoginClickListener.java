/*
 * The login button toggles the Facebook state. With a valid session and a stored Facebook id it
 * shows a notice and starts the logout; otherwise it starts authorization with the activity's
 * permissions.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

import com.doodlemobile.gamecenter.facebook.SessionEvents;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;

/**
 * It handles by clicking to login button
 */
final class ProfileLoginClickListener implements View.OnClickListener {
	private ProfileView profileView;
	
	ProfileLoginClickListener(ProfileView profileView) {
		this.profileView = profileView;
	}

	@Override
	public final void onClick(View v) {
		// The button is hidden before either branch runs, so it cannot be pressed again while the
		// request is in progress.
		profileView.mLoginButton.setVisibility(View.GONE);
		// Logout needs both conditions. A valid session with no saved Facebook id takes the
		// authorize path instead.
		if (profileView.mContext.mFacebook.isSessionValid() && GameCenterPrefences.getFacebookID() != null) {
			profileView.showDialog("facebook_logout_title", "facebook_logout_text");
			SessionEvents.onLogoutBegin();
			profileView.mContext.mAsyncRunner.logout(profileView.getContext(), new FacebookRequestListener(profileView));
		}
		else {
			profileView.mContext.mFacebook.authorize(profileView.mContext, profileView.mContext.permissions, new FacebookLoginListener(profileView));
		}
	}
}
