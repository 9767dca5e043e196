/*
 * Builds the nickname dialog over a GameCenterActivity. Its theme, layout and view ids are looked
 * up by name in the game's package. The stored nickname is shown, or an empty text when none is
 * stored. OK and Cancel each get a listener that receives this dialog.
 */
package com.doodlemobile.gamecenter;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.doodlemobile.gamecenter.model.GameCenterPrefences;

/**
 * Asks for a new nickname (dm_alert_dialog_text_entry): OK sends it through the profile, Cancel
 * closes.
 */
final class ChangeUserNameDialog extends Dialog {

	final GameCenterActivity owner;
	EditText nameInput;

	ChangeUserNameDialog(GameCenterActivity owner) {
		// The theme id has to be resolved inside the super call, so the package name is read here
		// and read again on the next lines.
		super(owner, ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner).mPackageName, "style", "Theme_CustomDialog"));
		this.owner = owner;
		String pkg = DoodleMobileSettings.getInstance(owner).mPackageName;
		setContentView(ResourceFileManager.getResourceId(pkg, "layout", "dm_alert_dialog_text_entry"));
		String nickname = GameCenterPrefences.getNickname();
		((TextView) findViewById(ResourceFileManager.getResourceId(pkg, "id", "current_username"))).setText(nickname != null ? nickname : "");
		nameInput = (EditText) findViewById(ResourceFileManager.getResourceId(pkg, "id", "username_edit"));
		findViewById(ResourceFileManager.getResourceId(pkg, "id", "ok")).setOnClickListener(new SubmitUsernameListener(this));
		findViewById(ResourceFileManager.getResourceId(pkg, "id", "cancel")).setOnClickListener(new DismissListener(this));
	}
}
