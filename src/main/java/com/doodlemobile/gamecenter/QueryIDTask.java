/*
 * Runs a start-session request in the background by passing a new OnStartSession to
 * Client.connect, and reduces the returned code to SUCCESS, NETWORK_UNREACHABLE or ERROR.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.os.AsyncTask;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.OnStartSession;
import com.doodlemobile.gamecenter.net.Client;
import com.doodlemobile.gamecenter.utils.Debug;

public class QueryIDTask extends AsyncTask<Context, String, Integer> {

	
	/**
	 * Null until the first queryID call, so the first call logs no begin duration; after that it
	 * holds when the last request started or succeeded.
	 */
	private Long lastTimeMillis = null;
	
	/**
	 * Only the first Context is used; calling execute with none throws here.
	 */
	protected Integer doInBackground(Context... context) {
		return queryID(context[0]);
	}
	public void onPreExecute() {
				
	}
	
	@Override
	protected void onProgressUpdate(String... progress) {
		super.onProgressUpdate(progress);
		
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		
	}
	
	
	public Integer queryID(Context context) {
		OnStartSession session = new OnStartSession(context);
		
		int code;
		
		if (lastTimeMillis != null) {
			Long time = lastTimeMillis;
			Debug.warn("on startSession network begin time: " + time + "  duration: " + (System.currentTimeMillis() - time));
		}

		// Reset just before connecting so the success log measures this request alone.
		lastTimeMillis = System.currentTimeMillis();
		code = Client.connect(context, session);
		if (code == APICode.SUCCESS) {

			if (lastTimeMillis != null) {
				Long time = lastTimeMillis;
				Debug.warn("on startSession network done time: " + time + "  duration: " + (System.currentTimeMillis() - time));
			}

			lastTimeMillis = System.currentTimeMillis();

			return APICode.SUCCESS;
		} else if (APICode.NETWORK_UNREACHABLE == code) {
			return APICode.NETWORK_UNREACHABLE;
		} else {
			return APICode.ERROR;
		}

	}
}
