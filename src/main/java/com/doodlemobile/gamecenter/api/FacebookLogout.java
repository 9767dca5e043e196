/*
 * Runs when the user logs out of Facebook, sending only the user and device identity.
 * prepareRequest puts user, app and device fields into JSON, encrypts the API name and that JSON
 * with Des, and form-encodes them onto ConnectAPI's HttpPost. On SUCCESS, processResponse rewrites
 * the local profile from the reply. That covers the user id, nickname, head-icon, feature and all
 * timestamps, the feature file name, the Facebook id, and the level and XP figures.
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

public class FacebookLogout extends ConnectAPI {
	private Context context;

	/**
	 * Both timeouts are raised to 60000, three times the ConnectAPI default of 20000.
	 */
	@Override
	public int getTimeoutSocket() {
		return 60000;
	}

	@Override
	public int getTimeOutConnection() {
		return 60000;
	}

	private JSONArray callback = null;

	public FacebookLogout(Context context) {
		this.context = context;
		setAPIName("FacebookLogout");
	}

	@Override
	public HttpPost prepareRequest() {
		JSONObject params = new JSONObject();
		try {
			// Unlike the rename and head-icon calls, no facebook-id is sent.
			params.put("user-id", GameCenterPrefences.getUserID());
			params.put("app-id", DoodleMobile.getApplicationID(context));
			params.put("mac-address",
					DoodleMobileSettings.getInstance(context).getMacAddress());
			params.put("device",
					DoodleMobileSettings.getInstance(context).getDeviceInfo());
			params.put("version",
					DoodleMobileSettings.getInstance(context).getVersionInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same body shape as the other calls: an encrypted api, an encrypted param and a plain
		// cipher flag.
		List<NameValuePair> reqParams = new ArrayList<NameValuePair>(4);
		reqParams
				.add(new BasicNameValuePair("api", Des.getEncString("facebooklogout")));
		reqParams.add(new BasicNameValuePair("param", Des
				.getEncString(params.toString())));
		reqParams.add(new BasicNameValuePair("cipher", "ciphered"));
		Debug.warn("FacebookLogout param: " + params.toString());

		try {
			httppost.setEntity(new UrlEncodedFormEntity(reqParams, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return httppost;
	}

	@Override
	public boolean processResponse(Response response) {
		boolean flag = true;
		try {
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject data = response.getData();
				try {
					// user-id and user-nickname go through setters that skip null. A new user id
					// also clears the first-open flag.
					setUserID((String) data.get("user-id"));
					setNickName((String) data.get("user-nickname"));

					if (data.containsKey("user-headicon-timestamp"))
						DataCenter.setHeadIconTimeStamp((Long) data
								.get("user-headicon-timestamp"));
					// facebook-id is stored only when the reply carries it, so the previous id
					// stays if the key is absent.
					if(data.containsKey("facebook-id"))
						GameCenterPrefences.setFacebookID((String) data.get("facebook-id"));
					// feature-timestamp and all-timestamp are read without a key check. A non-Long
					// value throws ClassCastException and returns false, with the earlier fields
					// already saved and the later ones skipped.
					DataCenter.setFeatureGameTimeStamp((Long) data
							.get("feature-timestamp"));
					if (data.containsKey("feature-filename"))
						setFeatureFileName((String) data.get("feature-filename"));
					DataCenter.setAllGameTimeStamp((Long) data.get("all-timestamp"));
					// Level and XP values are optional Longs, and each is stored only if its key
					// is present.
					if (data.containsKey("query-user-level"))
						GameCenterPrefences.setLevel((Long) data.get("query-user-level"));
					if (data.containsKey("query-user-xp"))
						GameCenterPrefences.setXP((Long) data.get("query-user-xp"));
					if (data.containsKey("query-user-nextxp"))
						GameCenterPrefences.setNextXP((Long) data.get("query-user-nextxp"));
					if (data.containsKey("query-user-totalxp"))
						GameCenterPrefences.setTotalXP((Long) data.get("query-user-totalxp"));
				} catch (Exception ex) {
					ex.printStackTrace();
					flag = false;
				}
			} else {
				// A non-SUCCESS code sets errorCode to APICode.ERROR and leaves the local profile
				// untouched.
				this.errorCode = APICode.ERROR;
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * A null file name is ignored, so the stored name survives.
	 */
	public void setFeatureFileName(String filename) {
		if (filename != null) {
			GameCenterPrefences.setFeatureFileName(filename);
		}
	}

	public void setNickName(String nickname) {
		if (nickname != null) {
			GameCenterPrefences.setNickname(nickname);
		}
	}

	/**
	 * Both preference writes happen only for a non-null id. For example, a reply without user-id
	 * keeps the stored id and leaves the first-open flag as it was.
	 */
	public void setUserID(String userID) {
		if(userID != null) {
			GameCenterPrefences.setUserID(userID);
			GameCenterPrefences.setIsFirstOpen(false);
		}
	}
}
