/*
 * Shows the two-choice picture dialog over a GameCenterActivity, with its theme, layout and button
 * ids looked up by name in the game's package; each button's listener receives this dialog.
 */
package com.doodlemobile.gamecenter;

import android.app.Dialog;

/**
 * For a player with no head icon yet (dm_nophoto_choose_dialog): take a picture or choose one
 * from the device.
 */
final class ChangeUserPictureDialog extends Dialog {

	final GameCenterActivity owner;

	ChangeUserPictureDialog(GameCenterActivity owner) {
		super(owner, ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner).mPackageName, "style", "Theme_CustomDialog"));
		this.owner = owner;
		String pkg = DoodleMobileSettings.getInstance(owner).mPackageName;
		setContentView(ResourceFileManager.getResourceId(pkg, "layout", "dm_nophoto_choose_dialog"));
		// A touch outside closes the dialog without a choice being made.
		setCanceledOnTouchOutside(true);
		findViewById(ResourceFileManager.getResourceId(pkg, "id", "take_picture")).setOnClickListener(new TakePictureListener(this));
		findViewById(ResourceFileManager.getResourceId(pkg, "id", "addPicture")).setOnClickListener(new AddPictureListener(this));
	}
}
