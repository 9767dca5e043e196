/*
 * Keeps two static listener lists, one for login results and one for logout stages, and passes
 * each event to every listener in the order they were added. Facebook login code calls the on*
 * methods, and screens register through the add methods. The lists hold strong references until
 * removeAuthListener or removeLogoutListener is called.
 */
package com.doodlemobile.gamecenter.facebook;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Passes Facebook login and logout events on to the listeners added here.
 */
public class SessionEvents {

	private static LinkedList<AuthListener> mAuthListeners = new LinkedList<AuthListener>();
	private static LinkedList<LogoutListener> mLogoutListeners = new LinkedList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		// Adding the same listener twice makes it receive each event twice.
		mAuthListeners.add(listener);
	}

	public static void removeAuthListener(AuthListener listener) {
		// LinkedList.remove drops only the first matching entry, so a listener added twice needs
		// two removals.
		mAuthListeners.remove(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		mLogoutListeners.add(listener);
	}

	public static void removeLogoutListener(LogoutListener listener) {
		mLogoutListeners.remove(listener);
	}

	// Listeners are called from a copy, so one may remove itself.
	public static void onLoginSuccess() {
		for (AuthListener listener : new ArrayList<AuthListener>(mAuthListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : new ArrayList<AuthListener>(mAuthListeners)) {
			listener.onAuthFail(error);
		}
	}

	public static void onLogoutBegin() {
		for (LogoutListener listener : new ArrayList<LogoutListener>(mLogoutListeners)) {
			listener.onLogoutBegin();
		}
	}

	public static void onLogoutFinish() {
		for (LogoutListener listener : new ArrayList<LogoutListener>(mLogoutListeners)) {
			listener.onLogoutFinish();
		}
	}

	public static interface AuthListener {
		public void onAuthSucceed();

		public void onAuthFail(String error);
	}

	public static interface LogoutListener {
		public void onLogoutBegin();

		public void onLogoutFinish();
	}
}
