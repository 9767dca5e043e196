/*
 * Sends one score for the current user to the game-center server and stores what the reply says
 * about the user. prepareRequest builds a JSON map of device details, app id, user id, the score
 * and the Facebook id when one is stored. It wraps the map in a UTF-8 form on the inherited
 * httppost and records the score locally. processResponse then copies the returned profile fields
 * and timestamps into GameCenterPrefences and DataCenter. It keeps the server's "score" string in
 * result.
 */
package com.doodlemobile.gamecenter.api;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import android.content.Context;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.utils.Debug;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class SubmitScore extends ConnectAPI {
	public String result = null;
	private Context context = null;
	private JSONArray apiHelper = null;
	/**
	 * The long from the constructor is autoboxed here, so it is never null after construction.
	 */
	public Long score = null;

	public SubmitScore(Context ctx, long score) {
		this.context = ctx;
		this.score = score;
		setAPIName("SubmitScore");
	}

	@Override
	public HttpPost prepareRequest() {

		JSONObject paramMap = new JSONObject();
		try {
			paramMap.put("mac-address", DoodleMobileSettings.getInstance(context)
					.getMacAddress());
			paramMap.put("device", DoodleMobileSettings.getInstance(context)
					.getDeviceInfo());
			paramMap.put("version", DoodleMobileSettings.getInstance(context)
					.getVersionInfo());
			paramMap.put("app-id", DoodleMobile.getApplicationID(context));

			paramMap.put("user-id", GameCenterPrefences.getUserID());		
			paramMap.put("submit-score", score);
			if(GameCenterPrefences.getFacebookID() != null) {
				paramMap.put("facebook-id", GameCenterPrefences.getFacebookID());
			}			
		} catch (Exception e) {
			e.printStackTrace();

		}
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("api", Des
				.getEncString("submitscore")));
		nameValuePairs.add(new BasicNameValuePair("param", Des
				.getEncString(paramMap.toString())));
		nameValuePairs.add(new BasicNameValuePair("cipher", "ciphered"));
		
		Debug.warn("Submit Score param: " + paramMap.toString());
		
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The score is recorded locally when the request is prepared, before any reply arrives.
		GameCenterPrefences.setMeThisScore(score);
		return httppost;
	}

	@Override
	public boolean processResponse(Response response) {
		boolean isSuccessful = false;

		try {
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject paramMap = response.getData();
				try {
					// A server "user-id" is taken only when no id is stored locally, so an
					// existing id is never replaced by this call.
					if (GameCenterPrefences.getUserID() == null) {
						if (paramMap.containsKey("user-id")) {
							setUserID((String) paramMap.get("user-id"));
						}
					}
					if (paramMap.containsKey("user-nickname")) {
						setNickName((String) paramMap.get("user-nickname"));
					}
					if (paramMap.containsKey("user-headicon-timestamp")) {
						DataCenter.setHeadIconTimeStamp((Long) (paramMap
								.get("user-headicon-timestamp")));
					}
					if(paramMap.containsKey("facebook-id")) {
        				GameCenterPrefences.setFacebookID((String)paramMap.get("facebook-id"));
        			}

					// The cast requires "score" to be a string. A number there throws, skips the
					// remaining fields and makes the method return false.
					result = (String) paramMap.get("score");

					DataCenter.setFeatureGameTimeStamp((Long) (paramMap.get("feature-timestamp")));
					if(paramMap.containsKey("feature-filename")) {
        				setFeatureFileName((String)paramMap.get("feature-filename"));
        			}
					// isSuccessful becomes true only after this last timestamp is written without
					// an exception.
					DataCenter.setAllGameTimeStamp((Long) (paramMap.get("all-timestamp")));

					isSuccessful = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				errorCode = APICode.ERROR;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isSuccessful;
	}
	
	
	public void setFeatureFileName(String name) {
		if(name != null) {
			GameCenterPrefences.setFeatureFileName(name);
		}
	}

	public void setNickName(String name) {
		if (name != null) {
			GameCenterPrefences.setNickname(name);
		}
	}

	/**
	 * Unlike QueryUserInfo's version, this stores the id without clearing the first-open flag.
	 */
	public void setUserID(String userID) {
		if (userID != null) {
			GameCenterPrefences.setUserID(userID);
		}
	}

}
