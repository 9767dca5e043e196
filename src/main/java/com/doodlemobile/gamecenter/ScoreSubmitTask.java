package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.facebook.SessionStore;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.facebook.android.AsyncFacebookRunner;

/**
 * Submits the score in the background. On success the listener is told, and a wall post is made
 * when mFacebook.isSessionValid() returns true after the session is restored.
 */
final class ScoreSubmitTask extends AsyncTask<String, Void, Integer> {
	private ScoreSubmit submit;

	ScoreSubmitTask(ScoreSubmit parentObject){
		this.submit = parentObject;
	}

	@Override  
	public final void onPreExecute() {  

	}  

	@Override  
	public final Integer doInBackground(String... params) {  
		return submit.sendScore();  
	}  

	@Override  
	public final void onPostExecute(Integer result) {  
		if(result==APICode.SUCCESS){
			if (submit.listener!=null )
				submit.listener.onSuccess();
			// The runner and the stored session are set up only on success, before the wall post
			// check.
			submit.mAsyncRunner=new AsyncFacebookRunner(submit.mFacebook);
			SessionStore.restore(submit.mFacebook,submit.context.getApplicationContext());
			if (submit.mFacebook.isSessionValid()) {
				PostMessageOnWall postwall;
				postwall=new PostMessageOnWall(submit.mAsyncRunner, submit.mFacebook.getAccessToken(),GameCenterPrefences.getImageuri(), GameCenterPrefences.getGameName()+" (Free Download From Android Market)", "I set a new score record: "+submit.score+"! Join with me!", GameCenterPrefences.getMarketuri());
				postwall.post();
			}
		}
		else if(result==APICode.NETWORK_UNREACHABLE){
			// When a listener is set it replaces the toast, so exactly one of them reports the
			// failure.
			if (submit.listener!=null )
				submit.listener.onFailed(APICode.NETWORK_UNREACHABLE);
			else
					Toast.makeText(submit.context, "Submit Score Failed(Not Available Network)", Toast.LENGTH_SHORT).show();

		}
		else {
			if (submit.listener!=null )
				submit.listener.onFailed(APICode.ERROR);
			else
				Toast.makeText(submit.context, "Submit Score Failed.", Toast.LENGTH_SHORT).show();
		}

		// The submission ends after every outcome, after any listener callback has run.
		submit.submitFinished();

	}  

}
