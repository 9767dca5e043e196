/*
 * Switches GameCenterActivity to scene 2 on click.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class SetSceneTwoListener implements OnClickListener {

    private GameCenterActivity activity;

    SetSceneTwoListener(GameCenterActivity activity){
    	this.activity = activity;
    }

    public void onClick(View v) {
    	activity.setScene(2);
    }
}
