/*
 * Asks the server which friends play the same app and keeps the reply string for the caller.
 * prepareRequest gathers device, version, app and user identifiers into a JSON object, passes it
 * through Des.getEncString into the "param" form field, and sets the form on the inherited
 * httppost. On a SUCCESS code, processResponse stores the reply string in result and writes the
 * timestamps, feature file name and Facebook id into DataCenter and GameCenterPrefences. Read
 * result only after processResponse has returned true.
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class GetFriendsPlayedTheSameGame extends ConnectAPI {

	private Context context;
	private JSONArray task = null;
	/**
	 * Holds the "friends-play-the-same-game" value from the last successful reply. It stays null
	 * until then, and is set back to null if a reply lacks that key.
	 */
	public String result = null;

	public GetFriendsPlayedTheSameGame(Context context) {
		this.context = context;
		setAPIName("QueryScore");
	}

	@Override
	public HttpPost prepareRequest() {

		Log.w("GetFriendsPlayedTheSameGame", "appid: "
				+ DoodleMobile.getApplicationID(context));

		JSONObject params = new JSONObject();
		// All the puts share one try. If a settings lookup throws, the keys after it are skipped,
		// and the request is still built from the keys already added.
		try {
			params.put("mac-address", DoodleMobileSettings.getInstance(context)
					.getMacAddress());
			params.put("device", DoodleMobileSettings.getInstance(context)
					.getDeviceInfo());
			params.put("version", DoodleMobileSettings.getInstance(context)
					.getVersionInfo());
			params.put("app-id", DoodleMobile.getApplicationID(context));
			params.put("user-id", GameCenterPrefences.getUserID());
			// The facebook-id key is added only when an id is stored. With no stored id the key is
			// left out, not sent as null.
			if (GameCenterPrefences.getFacebookID() != null) {
				params.put("facebook-id", GameCenterPrefences.getFacebookID());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		// The API name and the JSON text both go through Des.getEncString. The "cipher" pair is
		// sent as it is, next to them.
		nameValuePairs.add(new BasicNameValuePair("api", Des.getEncString("friendsplaythesamegame")));
		nameValuePairs.add(new BasicNameValuePair("param", Des.getEncString(params.toString())));
		nameValuePairs.add(new BasicNameValuePair("cipher", "ciphered"));
		
		// If the UTF-8 encoding is refused, the exception is only printed and httppost is returned
		// without the new entity set.
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return httppost;

	}

	@Override
	public boolean processResponse(Response response) {
		boolean ret = true;
		// The outer try turns any failure reading the code, such as a null response, into false.
		// errorCode is set only when the code is not SUCCESS.
		try {
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject map = response.getData();
				try {
					// Values are applied in order with no rollback. If the timestamp cast on the
					// next line throws, result is already set but the method returns false.
					result = (String)map.get("friends-play-the-same-game");
					DataCenter.setFeatureGameTimeStamp((Long)map.get("feature-timestamp"));
					if(map.containsKey("feature-filename"))
						setFeatureFileName((String)map.get("feature-filename"));
					if(map.containsKey("facebook-id")) {
						GameCenterPrefences.setFacebookID((String)map.get("facebook-id"));
					}
					DataCenter.setAllGameTimeStamp((Long)map.get("all-timestamp"));
				} catch (Exception ex) {
					ret = false;
					ex.printStackTrace();
				}
			} else {
				errorCode = APICode.ERROR;
				ret = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ret = false;
		}
		return ret;
	}

	/**
	 * A "feature-filename" key that holds JSON null gets past the containsKey check, and this
	 * guard then keeps the stored name.
	 */
	public void setFeatureFileName(String name) {
		if (name != null) {
			GameCenterPrefences.setFeatureFileName(name);
		}
	}

}
