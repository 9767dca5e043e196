/*
 * Runs a QueryDoodleID request through the profile's runRequest off the UI thread, then reports
 * back on the UI thread. Any progress dialog that is showing is closed first. Success posts code
 * 1002 to the profile's handler, while a network-unreachable result and any other failure show
 * short register-failure toasts. Execute arguments are ignored.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.QueryDoodleID;

final class RegisterUserTask extends AsyncTask<String, Void, Integer> {
	private ProfileView profile;

	RegisterUserTask(ProfileView parentObject){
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
		if(profile.progressDialog!=null&&profile.progressDialog.isShowing())
			profile.progressDialog.dismiss();
		if(result==APICode.SUCCESS){
			Message m=new Message();
			m.what=1002;
			profile.handler.sendMessage(m);
		}
		else if(result==APICode.NETWORK_UNREACHABLE)
			Toast.makeText(profile.mContext, "User Register Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(profile.mContext, "User Register Failed.", Toast.LENGTH_SHORT).show();
	}  

}
