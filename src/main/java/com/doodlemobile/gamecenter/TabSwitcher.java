/*
 * Switches the host to the tab at the given position and, when forceShow is set, moves focus
 * forward into the tab content area.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class TabSwitcher implements TabSelectListener {
	private DMTabHost tabHost;
	TabSwitcher(DMTabHost tabHost) {
		this.tabHost = tabHost;
	}

	@Override
	public void selectTab(int position, boolean forceShow) {
		tabHost.setCurrentTab(position);
		if (forceShow)
			tabHost.tabContent.requestFocus(View.FOCUS_FORWARD);
	}
}
