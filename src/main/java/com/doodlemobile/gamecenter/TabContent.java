/*
 * Contract for a tab body that can hand out its view and hide it again.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

interface TabContent {

	View getContent();
	
	void hide();
}
