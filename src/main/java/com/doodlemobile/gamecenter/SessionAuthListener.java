/*
 * Keeps the stored Facebook session in step with auth events from the profile screen. A successful
 * login saves the session through SessionStore, and a finished logout clears it; auth failures and
 * logout start do nothing.
 */
package com.doodlemobile.gamecenter;

import com.doodlemobile.gamecenter.facebook.SessionEvents;
import com.doodlemobile.gamecenter.facebook.SessionStore;

final class SessionAuthListener implements SessionEvents.AuthListener,
		SessionEvents.LogoutListener {
	private ProfileView profileView;
	SessionAuthListener(ProfileView profileView) {
		this.profileView = profileView;
	}

	public void onAuthSucceed() {
		SessionStore.save(profileView.mContext.mFacebook,
				profileView.mContext.getApplicationContext());
	}

	public void onAuthFail(String error) {
	}

	public void onLogoutBegin() {
	}

	public void onLogoutFinish() {
		SessionStore.clear(profileView.mContext.getApplicationContext());
	}
}
