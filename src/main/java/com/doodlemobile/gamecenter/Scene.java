package com.doodlemobile.gamecenter;

import android.app.ProgressDialog;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base for the game center's screens. Subclasses fill in refresh, onInflate, onResume and
 * onSetScene.
 */
public abstract class Scene extends RelativeLayout {

	protected GameCenterActivity mContext;
	ProgressDialog progressDialog;

	public Scene(GameCenterActivity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public Scene(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public abstract void refresh();

	// the id of a game-center resource, found by name in the game's package
	int id(String type, String name) {
		return ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(mContext).mPackageName, type, name);
	}

	/**
	 * Shows a progress dialog with the strings of these names; the running task dismisses it.
	 */
	void showDialog(String titleName, String textName) {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = ProgressDialog.show(mContext, mContext.getString(id("string", titleName)),
				mContext.getString(id("string", textName)), true, true);
	}
	
	public void setTitle(String title) {
		mContext.setTitle(title);
	}
	
	public abstract void onInflate();
	
	
	public abstract void onResume();
	
	public void resume() {
		onResume();
	}
	
	public abstract void onSetScene();
	
	/**
	 * onSetScene runs before onResume, so per-scene setup is in place before resume logic reads
	 * it.
	 */
	public void setScene() {
		onSetScene();
		resume();
	}
	
}
