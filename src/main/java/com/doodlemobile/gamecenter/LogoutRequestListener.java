package com.doodlemobile.gamecenter;

/**
 * The Facebook logout reply listener: FacebookRequestListener under the name the login button uses.
 */
final class LogoutRequestListener extends FacebookRequestListener {

	LogoutRequestListener(ProfileView view) {
		super(view);
	}
}
