/*
 * Callback for selecting a tab by position, with a flag to force showing it.
 */
package com.doodlemobile.gamecenter;

interface TabSelectListener {
	public void selectTab(int position, boolean forceShow);
}
