/*
 * Forwards the outcome of the Facebook login dialog to SessionEvents. Completion reports success.
 * Cancelling and both kinds of error report a login error. A cancel reports the fixed text "Action
 * Canceled". The two error callbacks pass on the error's own message.
 */
package com.doodlemobile.gamecenter;

import android.os.Bundle;

import com.doodlemobile.gamecenter.facebook.SessionEvents;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

final class FacebookLoginListener implements Facebook.DialogListener {
    private ProfileView profileView;

    FacebookLoginListener(ProfileView profileView) {
        this.profileView = profileView;
    }

	@Override
	public void onComplete(Bundle values) {
        SessionEvents.onLoginSuccess();
	}

	@Override
	public void onCancel() {
		SessionEvents.onLoginError("Action Canceled");
	}

	@Override
	public void onError(DialogError error) {
        SessionEvents.onLoginError(error.getMessage());
	}

	@Override
	public void onFacebookError(FacebookError error) {
        SessionEvents.onLoginError(error.getMessage());
	}
}
