package com.doodlemobile.gamecenter;

/**
 * Receives the outcome of one score submission.
 */
public interface ScoreSubmit$onSubmitScoreListener {

	public void onSuccess();
	/**
	 * errno holds the failure code.
	 */
	public void onFailed(int errno);
	
}
