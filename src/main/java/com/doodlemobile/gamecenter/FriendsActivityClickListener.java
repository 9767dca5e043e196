/*
 * Opens GameCenterActivity from the test activity and names the friends screen in the "classname"
 * extra.
 */
package com.doodlemobile.gamecenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class FriendsActivityClickListener implements OnClickListener {

    private GameTestActivity activity;

    FriendsActivityClickListener(GameTestActivity activity){
    	this.activity = activity;
    }
    public void onClick(View v) {
        Intent i = new Intent(activity, GameCenterActivity.class);
        i.putExtra("classname", "com.doodlemobile.gamecenter.FriendsActivity");
        activity.startActivity(i);
    }
}
