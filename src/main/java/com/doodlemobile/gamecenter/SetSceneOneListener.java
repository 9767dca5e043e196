/*
 * Switches GameCenterActivity to scene 1 on click.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class SetSceneOneListener implements OnClickListener {

    private GameCenterActivity activity;

    SetSceneOneListener(GameCenterActivity activity){
    	this.activity = activity;
    }    
    public void onClick(View v) {
	    activity.setScene(1);
    }
}
