package com.doodlemobile.gamecenter;

import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base for the game center's screens. Subclasses fill in refresh, onInflate, onResume and
 * onSetScene.
 */
public abstract class Scene extends RelativeLayout {

	protected GameCenterActivity mContext;

	public Scene(GameCenterActivity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public Scene(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public abstract void refresh();
	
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
