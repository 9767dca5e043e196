/*
 * Opens a session by sending the app and device identifiers and any stored Facebook id, then loads
 * the account profile from the reply into local state. prepareRequest builds the JSON, passes it
 * through Des.getEncString into the "param" field and sets the form on the inherited httppost. The
 * two timeout overrides replace the ConnectAPI limits with 60000 each. processResponse writes the
 * user id, nickname, timestamps, feature file name, level and XP values, and the game, company and
 * URI strings into GameCenterPrefences and DataCenter, in order. It stops at the first value it
 * cannot read.
 */
package com.doodlemobile.gamecenter.api;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import android.content.Context;
import android.util.Log;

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

public class OnStartSession extends ConnectAPI {

	private Context context;
	private JSONArray task = null;

	public OnStartSession(Context context) {
		this.context = context;
		setAPIName("OnStartSession");
	}
	
	/**
	 * Returns 60000 in place of the ConnectAPI socket limit.
	 */
	@Override
	public int getTimeoutSocket() {
		return 60000;
	}

	/**
	 * Kept equal to the socket limit, 60000.
	 */
	@Override
	public int getTimeOutConnection() {
		return 60000;
	}

	@Override
	public HttpPost prepareRequest() {

		JSONObject params = new JSONObject();
		// No user-id is sent. processResponse stores the user id that comes back in the reply.
		try {
			params.put("app-id", DoodleMobile.getApplicationID(context));
			params.put("mac-address", DoodleMobileSettings.getInstance(context)
					.getMacAddress());
			params.put("device", DoodleMobileSettings.getInstance(context)
					.getDeviceInfo());
			params.put("version", DoodleMobileSettings.getInstance(context)
					.getVersionInfo());
			// facebook-id is sent only when one is stored, so a first session goes out without it.
			if (GameCenterPrefences.getFacebookID() != null) {
				params.put("facebook-id", GameCenterPrefences.getFacebookID());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		// api and param pass through Des.getEncString. The "cipher" pair is sent unencoded.
		nameValuePairs.add(new BasicNameValuePair("api", Des.getEncString("onstartsession")));
		nameValuePairs.add(new BasicNameValuePair("param", Des.getEncString(params.toString())));
		nameValuePairs.add(new BasicNameValuePair("cipher", "ciphered"));
		
		Debug.warn("OnStartSession param: " + params.toString());

		try {
			// If UTF-8 is refused, the trace is printed and httppost is returned without the new
			// entity.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return httppost;

	}

	@Override
	public boolean processResponse(Response response) {
		boolean ret = true;
		try {
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject map = response.getData();
				try {
					// User id and nickname are applied first, so they persist even if a later cast
					// fails and the method returns false. A null user-id leaves both the stored id
					// and the first-open flag unchanged.
					setUserID((String) map.get("user-id"));
					setNickName((String) map.get("user-nickname"));
					if(map.containsKey("user-headicon-timestamp"))
						DataCenter.setHeadIconTimeStamp((Long)map.get("user-headicon-timestamp"));
					// A reply without facebook-id clears the stored id, so the stored id always
					// matches this reply when the code gets this far.
					if(map.containsKey("facebook-id")) {
						GameCenterPrefences.setFacebookID((String)map.get("facebook-id"));
					} else {
						GameCenterPrefences.setFacebookID(null);
					}
					// feature-timestamp and all-timestamp are read without containsKey. When
					// absent, they reach DataCenter as null.
					DataCenter.setFeatureGameTimeStamp((Long)map.get("feature-timestamp"));
					if(map.containsKey("feature-filename")) {
						setFeatureFileName((String)map.get("feature-filename"));
						Log.d("OnStartSession---------------", "------------+" + map.get("feature-filename"));
					}
					DataCenter.setAllGameTimeStamp((Long)map.get("all-timestamp"));

					// Level and the three XP values are each optional. If query-user-level holds a
					// non-Long value, for example a fractional number, the cast throws, so XP,
					// game, company and URI fields keep their old values and the result is false.
					if (map.containsKey("query-user-level")) {
						GameCenterPrefences
								.setLevel((Long) map.get("query-user-level"));
					}

					if (map.containsKey("query-user-xp")) {
						GameCenterPrefences.setXP((Long) map
								.get("query-user-xp"));
					}

					if (map.containsKey("query-user-nextxp")) {
						GameCenterPrefences.setNextXP((Long) map
								.get("query-user-nextxp"));
					}

					if (map.containsKey("query-user-totalxp")) {
						GameCenterPrefences.setTotalXP((Long) map
								.get("query-user-totalxp"));
					}
					
					// Game, company, image and market strings are replaced only when present, so
					// earlier values survive a reply that leaves them out.
					if (map.containsKey("game-name")) {
						GameCenterPrefences.setGameName((String) map.get("game-name"));
					}
					
					if(map.containsKey("company-name")) {
						GameCenterPrefences.setCompanyName((String)
								map.get("company-name"));
					}
					
					if(map.containsKey("imageuri")) {
						GameCenterPrefences.setImageuri((String)
								map.get("imageuri"));
					}
					if(map.containsKey("marketuri")) {
						GameCenterPrefences.setMarketuri((String)
								map.get("marketuri"));
					}
				} catch (Exception ex) {
					ret = false;
					ex.printStackTrace();
				}
			} else {
				// errorCode is set only here. A failure inside the inner try returns false and
				// leaves errorCode untouched.
				errorCode = APICode.ERROR;
				ret = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ret = false;
		}
		return ret;
	}

	public void setNickName(String name) {
		if (name != null) {
			GameCenterPrefences.setNickname(name);
		}
	}

	/**
	 * Storing an id also marks the app as no longer first-opened. A null id changes neither.
	 */
	public void setUserID(String id) {
		if (id != null) {
			GameCenterPrefences.setUserID(id);
			GameCenterPrefences.setIsFirstOpen(false);
		}
	}
	
	/**
	 * Ignores null, so a key holding JSON null keeps the stored file name.
	 */
	public void setFeatureFileName(String name) {
		if (name != null) {
			GameCenterPrefences.setFeatureFileName(name);
		}
	}

}
