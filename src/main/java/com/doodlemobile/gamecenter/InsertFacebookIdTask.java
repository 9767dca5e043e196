/*
 * Stores a Facebook id for the profile in the background and follows up on the UI thread. The id
 * is the first execute argument and runs through the profile's runRequest. onPostExecute closes
 * any progress dialog that is showing and shows a toast. It then publishes "1.0" on success or
 * "2.0" on any failure, and onProgressUpdate acts on that marker.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.InsertFacebookId;
import com.doodlemobile.gamecenter.facebook.SessionStore;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;

final class InsertFacebookIdTask extends AsyncTask<String, String, Integer> {
	private ProfileView profile;

	InsertFacebookIdTask(ProfileView parentObject){
		profile = parentObject;
	}

	@Override  
	public final void onPreExecute() {  

	}  

	// 耗时操作就是这里  
	@Override  
	public final Integer doInBackground(String... params) {  

		InsertFacebookId apiRequest = new InsertFacebookId(profile.mContext,params[0]);
		return profile.runRequest(apiRequest);
	}  

	@Override  
	public final void onPostExecute(Integer result) {  
		if(profile.progressDialog!=null&&profile.progressDialog.isShowing())
			profile.progressDialog.dismiss();
		if(result==APICode.SUCCESS){
			Toast.makeText(profile.mContext, "Insert FacebookId Success!", Toast.LENGTH_LONG).show();
			publishProgress("1.0");
		}
		else if(result==APICode.NETWORK_UNREACHABLE){
			publishProgress("2.0");
			Toast.makeText(profile.mContext, "Insert FacebookId Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
		}
		else {
			publishProgress("2.0");
			Toast.makeText(profile.mContext, "Insert FacebookId Failed.", Toast.LENGTH_SHORT).show();
		}		
	}  

	@Override  
	protected final void onProgressUpdate(String... progress) {  

		super.onProgressUpdate(progress);  
		// On "1.0" the friends list is requested and a game announcement is posted to the wall
		// with the session's access token. Any other marker clears the Facebook session saved
		// through SessionStore.
		if (progress[0].equals("1.0")) {  
			profile.mContext.mAsyncRunner.request("me/friends", new ProfileView.FriendsRequestListener(profile));
			PostMessageOnWall postwall=new PostMessageOnWall(profile.mContext.mAsyncRunner, profile.mContext.mFacebook.getAccessToken(),GameCenterPrefences.getImageuri(), GameCenterPrefences.getGameName()+" (Free Download From Android Market)", "I am playing a new game: "+GameCenterPrefences.getGameName(), GameCenterPrefences.getMarketuri());
			postwall.post();
		} else {
			SessionStore.clear(profile.mContext.getApplicationContext());
		}
		// Runs after either branch, so the profile view is redrawn after success and failure
		// alike.
		profile.refresh();
	}

}
