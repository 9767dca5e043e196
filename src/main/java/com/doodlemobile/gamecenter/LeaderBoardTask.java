/*
 * Queries leaderboard scores in the background, then sends a reset message or shows a failure
 * toast. A successful query sends message 200001 to the view's mHandler, the code
 * LeaderBoardHandler answers with resetLeaderBoard. Failures are split into an unreachable network
 * and everything else.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;

final class LeaderBoardTask extends AsyncTask{
	
    private LeaderBoardsView leaderBoardsView;

    LeaderBoardTask(LeaderBoardsView leaderBoardsView){
    	super();
        this.leaderBoardsView = leaderBoardsView;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    protected Object doInBackground(Object...params) {
    	return Integer.valueOf(leaderBoardsView.queryScore());
    }

    @Override
    protected void onPostExecute(Object result) {
    	Integer res = (Integer)result;
    	if(res == APICode.SUCCESS) {
        	Message message = new Message();
			message.what = 200001;
			leaderBoardsView.mHandler.sendMessage(message);
    	} else if(res == APICode.NETWORK_UNREACHABLE) {
			Toast.makeText(leaderBoardsView.mContext, "Get LeaderBoard Failed(Not Available Network)", Toast.LENGTH_SHORT).show();			
    	} else {
			Toast.makeText(leaderBoardsView.mContext, "Get LeaderBoard Failed.", Toast.LENGTH_SHORT).show();			
    	}
    }
    
}
