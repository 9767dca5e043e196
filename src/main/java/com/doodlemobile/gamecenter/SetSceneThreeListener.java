/*
 * Switches GameCenterActivity to scene 3 on click.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class SetSceneThreeListener implements OnClickListener {

    private GameCenterActivity activity;

    SetSceneThreeListener(GameCenterActivity activity){
    	this.activity = activity;
    }

    public void onClick(View v) {
	    activity.setScene(3);
    }
}
