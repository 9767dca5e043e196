/*
 * Sends a caller-supplied data string to the server with the user, app and device identifiers, and
 * copies account fields from the reply into local state. prepareRequest puts those values into a
 * JSON object, passes it through Des.getEncString into the "param" field, and sets the form on the
 * inherited httppost. On a SUCCESS code, processResponse updates the Facebook id, the nickname and
 * both game timestamps, but only for keys the reply contains.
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

public class ImportFacebookFriends extends ConnectAPI{
	
	private Context context;
	private JSONArray task = null;
	/**
	 * Sent unchanged as the "data" value of the request JSON. A null here is stored in the JSON
	 * under "data" as a null value.
	 */
	private String data;
	private int mode;
	
	public ImportFacebookFriends(Context context, String data, int mode) {
		this.context = context;
		this.data = data;
		this.mode = mode;
		setAPIName("ImportFacebookFriends");
	}

	@Override
	public HttpPost prepareRequest() {

		JSONObject params = new JSONObject();
		// The puts share one try, so a throwing lookup drops the remaining keys, including data,
		// and the request still goes out.
		try {
			params.put("user-id", GameCenterPrefences.getUserID());
			params.put("app-id", DoodleMobile.getApplicationID(context));
			params.put("mac-address", DoodleMobileSettings.getInstance(context).getMacAddress());
			params.put("device", DoodleMobileSettings.getInstance(context).getDeviceInfo());
			params.put("version", DoodleMobileSettings.getInstance(context).getVersionInfo());
			if (GameCenterPrefences.getFacebookID() != null) {
				params.put("facebook-id", GameCenterPrefences.getFacebookID());
			}
			params.put("data", this.data);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		// Only the api and param values pass through Des.getEncString. The "cipher" pair is sent
		// as plain form text.
		nameValuePairs.add(new BasicNameValuePair("api", Des.getEncString("importfacebookfriends")));
		nameValuePairs.add(new BasicNameValuePair("param", Des.getEncString(params.toString())));
		nameValuePairs.add(new BasicNameValuePair("cipher", "ciphered"));
		
		// Logs the JSON text as it was built, before it is encoded.
		Debug.warn("ImportFriends param: " + params.toString());
		try {
			// On an UnsupportedEncodingException the trace is printed and httppost is returned
			// without this form set as its entity.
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
			// Any code other than SUCCESS sets errorCode to ERROR and returns false without
			// writing any stored state.
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject map = response.getData();
				try {
					// Each key is checked with containsKey, so a sparse reply still succeeds and
					// updates only what it carries. A key whose value has the wrong type throws,
					// making the result false after the earlier keys were already written.
					if (map.containsKey("facebook-id")) {
						GameCenterPrefences.setFacebookID((String) map.get("facebook-id"));
					}
					if(map.containsKey("user-nickname"))
						setNickName((String)map.get("user-nickname"));
					if (map.containsKey("feature-timestamp"))
						DataCenter.setFeatureGameTimeStamp((Long) map.get("feature-timestamp"));
					if (map.containsKey("all-timestamp"))
						DataCenter.setAllGameTimeStamp((Long) map.get("all-timestamp"));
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
	 * Ignores null, so a "user-nickname" key holding JSON null keeps the stored nickname.
	 */
	public void setNickName(String name) {
		if (name != null) {
			GameCenterPrefences.setNickname(name);
		}
	}

}
