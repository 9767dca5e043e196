/*
 * Runs a QueryDoodleID request through the profile's runRequest off the UI thread and reports back
 * on it. Success posts code 1001 to the profile's handler without a toast. A network-unreachable
 * result and any other failure each show a short toast. This task never touches the progress
 * dialog.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.QueryDoodleID;

final class QueryUserInfoTask extends AsyncTask<String, Void, Integer> {
	private ProfileView profile;

	QueryUserInfoTask(ProfileView parentObject){
		profile = parentObject;
	}

	@Override  
	public final void onPreExecute() {  

	}  

	@Override  
	public final Integer doInBackground(String... params) {  

		QueryDoodleID apiRequest = new QueryDoodleID(profile.mContext);
		return profile.runRequest(apiRequest);
	}  

	@Override  
	public final void onPostExecute(Integer result) {  

		if(result==APICode.SUCCESS){
			Message m=new Message();
			m.what=1001;
			profile.handler.sendMessage(m);
	
		}
		else if(result==APICode.NETWORK_UNREACHABLE)
			Toast.makeText(profile.mContext, "Get User Info Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(profile.mContext, "Get User Info Failed.", Toast.LENGTH_SHORT).show();
	}  

}
