package com.doodlemobile.gamecenter;

import android.content.Context;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.SubmitScore;
import com.doodlemobile.gamecenter.net.Client;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class ScoreSubmit {
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	public AsyncFacebookRunner mAsyncRunner;
	
	public Facebook mFacebook = new Facebook(APP_ID);

	boolean submitting;
	
	private boolean enabled = true;
	private ScoreSubmitTask submitTask = null;
	
	Context context;
    int score;
    
    /**
     * Stays null until setOnSubmitScoreListener is called.
     */
    onSubmitScoreListener listener = null;

	/**
	 * Receives the outcome of one score submission.
	 */
	public interface onSubmitScoreListener {

		public void onSuccess();
		/**
		 * errno holds the failure code.
		 */
		public void onFailed(int errno);
	}
    
    // Sends the score to the server; the result is SUCCESS, NETWORK_UNREACHABLE or ERROR.
    int sendScore() {
    	SubmitScore request = new SubmitScore(context, score);
    	int result = Client.connect(context, request);
    	if (result == APICode.SUCCESS) {
    		return APICode.SUCCESS;
    	}
    	return result == APICode.NETWORK_UNREACHABLE ? APICode.NETWORK_UNREACHABLE : APICode.ERROR;
    }
    
    // Called by the task after every outcome: the submission is no longer in progress.
    void submitFinished() {
    	submitting = false;
    }

    public void setOnSubmitScoreListener(onSubmitScoreListener listener) {
    	this.listener = listener;
    }
	
	/**
	 * The context and score go into shared fields that sendScore reads. Calling this again before
	 * a previous submission finishes overwrites them.
	 */
	public void submit(Context context, int score) {
		this.context = context;
		this.score = score;
		// Set before the task starts; cleared by submitFinished when it ends.
		submitting = true;
		submitTask = new ScoreSubmitTask(this);
		submitTask.execute();
	}
}
