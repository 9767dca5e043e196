/*
 * Describes one tab by its label and a content factory. The factory builds the tab's view on the
 * first request, and later calls reuse that view and only toggle its visibility.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class DMTabSpec implements TabContent {
	private DMTabHost tabHost;
	private final CharSequence tabLabel;
	private View tabContent;
	private DMTabHost.TabContentFactory contentFactory;
	
	public DMTabSpec(DMTabHost tabHost, CharSequence label,
			DMTabHost.TabContentFactory contentFactory) {
		this.tabHost = tabHost;
		this.tabLabel = label;
		this.contentFactory = contentFactory;
	}
	
	public View getContent() {
		// The factory receives the label as text and runs only once per spec.
		if (tabContent == null) {
			tabContent = contentFactory.createTabContent(tabLabel.toString());
		}
		tabContent.setVisibility(View.VISIBLE);		
		return tabContent;		
	}
	
	public void hide() {
		tabContent.setVisibility(View.INVISIBLE);
	}
}
