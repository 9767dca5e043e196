/*
 * Sends a click on the back control to GameCenterActivity.back().
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {

    private GameCenterActivity activity;

    BackClickListener(GameCenterActivity activity){
    	this.activity = activity;
    }
    public void onClick(View v) {
    	activity.back();
    }
}
