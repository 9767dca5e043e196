/*
 * Changes the profile's user name in the background and reports the outcome on the UI thread. The
 * new name arrives as the first execute argument, and the request runs through the profile's
 * runRequest. The result code picks the follow-up. Success posts code 1001 to the profile's
 * handler and shows a long toast. A network-unreachable result and any other failure each show a
 * short toast. Any progress dialog that is showing is closed first.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.ChangeUserName;

final class ChangeUserNameTask extends AsyncTask<String, Void, Integer> {
	private ProfileView profile;

	ChangeUserNameTask(ProfileView parentObject){
		profile = parentObject;
	}

	@Override  
	public final void onPreExecute() {  

	}  

	@Override  
	public final Integer doInBackground(String... params) {  

		ChangeUserName apiRequest = new ChangeUserName(profile.mContext,params[0]);
		return profile.runRequest(apiRequest);
	}  

	@Override  
	public final void onPostExecute(Integer result) {  
		if(profile.progressDialog!=null&&profile.progressDialog.isShowing())
			profile.progressDialog.dismiss();
		if(result==APICode.SUCCESS){
			Message m=new Message();
			m.what=1001;
			profile.handler.sendMessage(m);
			Toast.makeText(profile.mContext, "Change User Name Success!", Toast.LENGTH_LONG).show();
		}
		else if(result==APICode.NETWORK_UNREACHABLE)
			Toast.makeText(profile.mContext, "Change User Name Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(profile.mContext, "Change User Name Failed.", Toast.LENGTH_SHORT).show();
	}  

}
