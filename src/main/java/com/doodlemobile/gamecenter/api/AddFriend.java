/*
 * Builds the form POST that asks the server to add a friend, and reads the reply. Client.connect
 * calls prepareRequest, posts the inherited httppost it returns, then passes the parsed Response
 * to processResponse. The request packs device and player fields into one JSON object, and both
 * that JSON text and the call name go through Des.getEncString. A successful reply may also update
 * the stored Facebook id and the game-list timestamps in DataCenter.
 */
package com.doodlemobile.gamecenter.api;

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

/**
 * Makes friend-id a friend of the player. The reply's data holds the friend's user info (the
 * "query-user-*" keys and what UserInfoView.parseUserInfo reads); result is that data as
 * JSON bytes.
 */
public class AddFriend extends ConnectAPI {

	private Context context;
	private String friendId;
	/**
	 * Read only when prepareRequest runs, so a subclass may overwrite it in its constructor after
	 * super, as RemoveFriend does.
	 */
	protected String call = "addfriend";
	public byte[] result = null;

	public AddFriend(Context ctx, String friendId) {
		this.context = ctx;
		this.friendId = friendId;
		setAPIName("AddFriend");
	}

	@Override
	public int getTimeOutConnection() {
		// Both timeouts are 60 000 ms; Client.connect copies them into the connection and socket
		// parameters.
		return 60 * 1000;
	}

	@Override
	public int getTimeoutSocket() {
		return 60 * 1000;
	}

	@Override
	public HttpPost prepareRequest() {
		JSONObject paramMap = new JSONObject();
		try {
			paramMap.put("app-id", DoodleMobile.getApplicationID(context));
			paramMap.put("mac-address", DoodleMobileSettings.getInstance(context).getMacAddress());
			paramMap.put("device", DoodleMobileSettings.getInstance(context).getDeviceInfo());
			paramMap.put("version", DoodleMobileSettings.getInstance(context).getVersionInfo());
			paramMap.put("user-id", GameCenterPrefences.getUserID());
			paramMap.put("friend-id", friendId);
			// facebook-id is sent only when one is stored; a null value is left out of the JSON.
			if(GameCenterPrefences.getFacebookID() != null) {
				paramMap.put("facebook-id", GameCenterPrefences.getFacebookID());
			}
		} catch (Exception e) {
			// A failure here still sends whatever fields were put before it.
			e.printStackTrace();
		}

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("api", Des.getEncString(call)));
		nameValuePairs.add(new BasicNameValuePair("param", Des.getEncString(paramMap.toString())));
		nameValuePairs.add(new BasicNameValuePair("cipher", "ciphered"));

		Debug.warn(getAPIName() + " param: " + paramMap.toString());

		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return httppost;
	}

	@Override
	public boolean processResponse(Response response) {
		boolean isSuccessful = false;
		try {
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject paramMap = response.getData();
				result = paramMap.toJSONString().getBytes();
				if (paramMap.containsKey("facebook-id")) {
					GameCenterPrefences.setFacebookID((String) paramMap.get("facebook-id"));
				}
				// Timestamps must arrive as JSON integers (Long); any other type throws here, is
				// caught below and the call counts as failed.
				if (paramMap.containsKey("feature-timestamp"))
					DataCenter.setFeatureGameTimeStamp((Long) paramMap.get("feature-timestamp"));
				if (paramMap.containsKey("all-timestamp"))
					DataCenter.setAllGameTimeStamp((Long) paramMap.get("all-timestamp"));
				isSuccessful = true;
			} else {
				// Client.connect overwrites this with its own code after the method returns false.
				errorCode = APICode.ERROR;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccessful;
	}
}
