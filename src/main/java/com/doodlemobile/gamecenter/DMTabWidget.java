/*
 * Tab bar for a DMTabHost. Every indicator added is made focusable and clickable and gets a
 * listener that holds its child index. setCurrentTab moves the selected state from the old
 * indicator to the new one.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The tab bar of a DMTabHost: one indicator view per tab; a click on one selects its tab through
 * tabSelectListener, and the current tab's indicator is marked selected.
 */
public class DMTabWidget extends LinearLayout {

	TabSelectListener tabSelectListener;

	private int selectedTab = -1;

	public DMTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child) {
		// indicators without layout params share the bar's width equally
		if (child.getLayoutParams() == null)
			child.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		child.setFocusable(true);
		child.setClickable(true);
		super.addView(child);
		// The index is read after super.addView, so the first indicator gets 0. It matches the
		// host's tab index only while indicators are added through this method, in tab order.
		child.setOnClickListener(new TabClickListener(this, getChildCount() - 1));
	}

	public void setCurrentTab(int index) {
		if (index < 0 || index >= getChildCount() || index == selectedTab)
			return;
		// The bound check skips a previously selected index that no longer names a child.
		if (selectedTab != -1 && selectedTab < getChildCount())
			getChildAt(selectedTab).setSelected(false);
		selectedTab = index;
		getChildAt(index).setSelected(true);
	}
}
