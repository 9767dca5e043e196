/*
 * Click handler that switches the ProfileView's activity to scene 5 when the bound view is tapped.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class ProfileSceneClickListener implements View.OnClickListener {
	
	private ProfileView profileView;
	
	ProfileSceneClickListener(ProfileView view) {
		profileView = view;
	}

	public final void onClick(View view) {
		profileView.mContext.setScene(5);
	}

}
