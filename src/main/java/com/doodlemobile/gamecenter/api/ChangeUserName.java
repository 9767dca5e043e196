/*
 * Renames the current user on the server. prepareRequest gathers app, device and user fields plus
 * the new name into JSON. It encrypts the API name and that JSON through Des and form-encodes them
 * onto ConnectAPI's HttpPost. processResponse accepts the reply only on SUCCESS. It then saves the
 * Facebook id, the nickname returned by the server, and the feature and all timestamps to local
 * preferences. The stored nickname is the one in the reply, not the one sent, so any change the
 * server makes to the name is what the device keeps.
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

public class ChangeUserName extends ConnectAPI {
	private Context context;
	/**
	 * Sent as user-name. The local nickname is updated from the reply, not from this field.
	 */
	private String userName;

	private JSONArray callback = null;

	public ChangeUserName(Context context, String userName) {
		this.context = context;
		this.userName = userName;
		setAPIName("ChangeUserName");
	}

	@Override
	public HttpPost prepareRequest() {
		JSONObject params = new JSONObject();
		// A failure here is only logged, and the request is sent with the fields added so far.
		try {
			params.put("app-id", DoodleMobile.getApplicationID(context));
			params.put("mac-address", DoodleMobileSettings.getInstance(context).getMacAddress());
			params.put("device", DoodleMobileSettings.getInstance(context)
					.getDeviceInfo());
			params.put("version", DoodleMobileSettings.getInstance(context)
					.getVersionInfo());
			params.put("user-id", GameCenterPrefences.getUserID());
			params.put("user-name", userName);
			// The Facebook id is included only when one is stored locally.
			if(GameCenterPrefences.getFacebookID() != null) {
				params.put("facebook-id", GameCenterPrefences.getFacebookID());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> reqParams = new ArrayList<NameValuePair>(4);
		// api and param are Des-encrypted Base64 strings, while cipher=ciphered is sent in clear.
		reqParams.add(new BasicNameValuePair("api", Des.getEncString("changeusername")));
		reqParams.add(new BasicNameValuePair("param", Des.getEncString(params.toString())));
		reqParams.add(new BasicNameValuePair("cipher", "ciphered"));
		Debug.warn("ChangeUserName param: " + params.toString());
		try {
			// The body is form-encoded as UTF-8. If that encoding is rejected, the error is only
			// logged and httppost gets no new entity.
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
			// Any other code sets errorCode to APICode.ERROR and returns false.
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject data = response.getData();
				try {
					if(data.containsKey("facebook-id"))
						GameCenterPrefences.setFacebookID((String) data.get("facebook-id"));
					// A missing user-nickname leaves the stored nickname unchanged, because
					// setNickName ignores null.
					setNickName((String) data.get("user-nickname"));							
					// The timestamp casts run after the Facebook id and nickname are saved. A
					// non-Long timestamp therefore returns false with those two values already
					// stored.
					DataCenter.setFeatureGameTimeStamp((Long) data
							.get("feature-timestamp"));
					DataCenter.setAllGameTimeStamp((Long) data
							.get("all-timestamp"));
				} catch (Exception ex) {
					ex.printStackTrace();
					flag = false;
				}
			} else {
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
	 * Writes the nickname only when it is non-null, so an absent key never clears the stored name.
	 */
	public void setNickName(String nickname) {
		if (nickname != null) {
			GameCenterPrefences.setNickname(nickname);
		}
	}
}
