/*
 * Click handler that asks its ProfileView to change the user's icon when the bound view is tapped.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class ProfileIconClickListener implements View.OnClickListener {
	
	private ProfileView profileView;
	
	ProfileIconClickListener(ProfileView view) {
		profileView = view;
	}

	public final void onClick(View view) {
		profileView.changeUserIcon();
	}

}
