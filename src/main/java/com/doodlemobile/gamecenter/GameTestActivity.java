/*
 * Test screen that wires four buttons in the gamecenter_main layout to click listeners, each given
 * this activity. onStart opens a DoodleMobile session with a fixed app id.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Bundle;

import org.sword.ha.bubble.R;

public class GameTestActivity extends Activity {
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
       
        setContentView(R.layout.gamecenter_main);  
        findViewById(R.id.profile).setOnClickListener(new ProfileActivityClickListener(this));
        findViewById(R.id.leaderboard).setOnClickListener(new LeaderBoardActivityClickListener(this));
        findViewById(R.id.friends).setOnClickListener(new FriendsActivityClickListener(this));
        findViewById(R.id.submitscore).setOnClickListener(new ScoreSubmitClickListener(this));
    }  
	
	
	@Override  
    protected void onStart() {  
        super.onStart();  
        // Runs on every onStart, so coming back to this activity starts the session call again.
        DoodleMobile.onStartSession(this, "10001");  
    } 
	 
}
