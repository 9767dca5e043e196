/*
 * Loads the full game list in the background and asks the activity's handler to redraw it if
 * loading succeeded.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;

final class MoreGamesTask extends AsyncTask{
	
    private MoreGamesActivity activity;

    MoreGamesTask(MoreGamesActivity activity){
    	super();
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
    	
    }

    @Override
    protected Object doInBackground(Object...params) {
    	return Boolean.valueOf(activity.getAllGames());
    }

    @Override
    protected void onPostExecute(Object result) {
    	Boolean success = (Boolean)result;
    	// A false result sends no message, so the list keeps its current contents.
    	if(success) {
        	Message message = new Message();
			message.what = MoreGamesActivity.HANDLER_RESET_ALLGAMES;
			activity.handler.sendMessage(message);
    	}
    }
    
}
