/*
 * Each click asks the owning ProfileView to build its change-name dialog and shows that dialog at
 * once.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class ChangeNameClickListener implements View.OnClickListener {
	private ProfileView profileView;
	
	ChangeNameClickListener(ProfileView profileView) {
		this.profileView = profileView;
	}

	@Override
	public final void onClick(View v) {
		profileView.onCreateChangeNameDialog().show();
	}
}
