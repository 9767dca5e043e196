/*
 * Builds the keep-or-change head icon dialog from resources looked up by name: the
 * Theme_CustomDialog style, the dm_hasphoto_choose_dialog layout, and its usePicture and
 * changePicture buttons, which it wires to their listeners.
 */
package com.doodlemobile.gamecenter;

import android.app.Dialog;

/**
 * For a player with a head icon (dm_hasphoto_choose_dialog): keep it or change it.
 */
final class UseOrChangePictureDialog extends Dialog {

	final GameCenterActivity owner;

	UseOrChangePictureDialog(GameCenterActivity owner) {
		// super must be the first statement, so the package name is looked up inline here and
		// again on the next line.
		super(owner, ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner).mPackageName, "style", "Theme_CustomDialog"));
		this.owner = owner;
		String pkg = DoodleMobileSettings.getInstance(owner).mPackageName;
		setContentView(ResourceFileManager.getResourceId(pkg, "layout", "dm_hasphoto_choose_dialog"));
		setCanceledOnTouchOutside(true);
		// Both ids must exist in the layout; otherwise findViewById returns null and wiring the
		// listener throws.
		findViewById(ResourceFileManager.getResourceId(pkg, "id", "usePicture")).setOnClickListener(new DismissClickListener(this));
		findViewById(ResourceFileManager.getResourceId(pkg, "id", "changePicture")).setOnClickListener(new ChangePictureClickListener(this));
	}
}
