/*
 * Loads the friends list in the background, then asks FriendsView's handler to redraw the screen.
 * The redraw message is sent only when the query returns APICode.SUCCESS. Any other code ends the
 * task without a message.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.utils.Debug;

final class FriendsQueryTask extends AsyncTask{
	
    private FriendsView friendsView;

    FriendsQueryTask(FriendsView friendsView){
    	super();
        this.friendsView = friendsView;
    }

    @Override
    public void onPreExecute() {
    	
    }

    @Override
    protected Object doInBackground(Object...params) {
    	boolean issuccess = false;
    	// Runs the query on the worker thread; the logged list size is read right after the call
    	// returns.
    	Integer result = friendsView.queryFriends();
    	Debug.warn("Friends Activity query friends: "+ friendsView.friendsList.size());
    	if (APICode.SUCCESS == result.intValue()) {
    	    issuccess = true;
    	}
        // The status code is reduced to a Boolean, so onPostExecute cannot tell failure kinds
        // apart.
        return Boolean.valueOf(issuccess);
    }

    @Override
    protected void onPostExecute(Object result) {
    	Boolean success = (Boolean)result;
    	if(success) {
        	Message message = new Message();
			message.what = FriendsView.HANDLER_RESET_SCREEN;
			// The handler receives HANDLER_RESET_SCREEN on the UI thread and uses the freshly
			// queried friendsList.
			friendsView.handler.sendMessage(message);
    	}
    }
}
