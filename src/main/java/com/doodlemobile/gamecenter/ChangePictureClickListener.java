/*
 * Click handler for the picture dialog: it asks the owner's profile view to change the picture,
 * then closes the dialog.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class ChangePictureClickListener implements View.OnClickListener {
	private UseOrChangePictureDialog dialog;
	ChangePictureClickListener(UseOrChangePictureDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.owner.profileView.changePicture();
		dialog.dismiss();
	}
}
