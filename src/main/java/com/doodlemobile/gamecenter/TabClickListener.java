/*
 * Selects one fixed tab of a DMTabWidget on click.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class TabClickListener implements OnClickListener {

    /**
     * Fixed when the listener is made, so each tab needs its own listener.
     */
    private final int tabIndex;
    private DMTabWidget tabWidget;

    TabClickListener(DMTabWidget tabWidget, int tabIndex) {
    	super();
    	this.tabWidget = tabWidget;
        this.tabIndex = tabIndex;
    }

    public void onClick(View v) {
        // Goes through the widget's current tabSelectListener, passing true as the second
        // argument.
        tabWidget.tabSelectListener.selectTab(tabIndex, true);
    }
}
