/*
 * Runnable that passes the stored Facebook id to the profile held by the given
 * FacebookRequestListener, so the submit runs on whichever thread executes this task.
 */
package com.doodlemobile.gamecenter;

final class FacebookIdSubmitTask implements Runnable {
	private ProfileView.FacebookRequestListener listener;
	private String facebookId;
	FacebookIdSubmitTask(ProfileView.FacebookRequestListener listener, String facebookId) {
		this.listener = listener;
		this.facebookId = facebookId;
	}

	@Override
	public final void run() {
		listener.profile.submitFacebookId(facebookId);
	}

}
