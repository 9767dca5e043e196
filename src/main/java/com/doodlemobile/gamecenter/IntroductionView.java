/*
 * Scene that only inflates the introduction layout into itself. Every scene callback is empty, so
 * it never loads or refreshes anything after construction.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class IntroductionView extends Scene {
	public static final String TAG = "IntroductionView";
	
	public static final int HANDLER_RESET_SCREEN = 1001;
	
	private RelativeLayout contentView = null;
	
	/**
	 * Unlike the two-argument constructor, this one does not inflate the layout, so a view built
	 * this way has no content.
	 */
	public IntroductionView(GameCenterActivity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}

	public IntroductionView(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		contentView = (RelativeLayout)inflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getContext()).mPackageName, "layout", "dm_introduction_view"),
				this);
	}

	@Override
	public void onInflate() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onSetScene() {

	}
	
	@Override
	public void refresh() {

	}
	
}
