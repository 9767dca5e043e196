/*
 * Resets LeaderBoardsView on the UI thread when message 200001 arrives.
 */
package com.doodlemobile.gamecenter;

import android.os.Handler;
import android.os.Message;

final class LeaderBoardHandler extends Handler{
    private LeaderBoardsView leaderBoardsView;

    LeaderBoardHandler(LeaderBoardsView leaderBoardsView) {
        this.leaderBoardsView = leaderBoardsView;
    }

	public void handleMessage(Message msg) {
		// 200001 is the code LeaderBoardTask sends after a successful score query; other codes are
		// ignored.
		if(msg.what == 200001) {
			leaderBoardsView.resetLeaderBoard();
		}
	}

}
