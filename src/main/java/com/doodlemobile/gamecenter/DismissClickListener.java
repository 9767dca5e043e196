/*
 * Click handler that closes the given picture dialog and does nothing else.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	private UseOrChangePictureDialog dialog;
	DismissClickListener(UseOrChangePictureDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
