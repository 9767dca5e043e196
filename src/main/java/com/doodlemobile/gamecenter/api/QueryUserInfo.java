/*
 * Asks the game-center server for a user's profile and copies the answer into local preferences.
 * prepareRequest gathers device details, the app id and the stored user and Facebook ids into one
 * JSON map, then fills the inherited httppost with it. processResponse takes the parsed Response
 * that comes back, keeps the raw data text in the inherited result, and writes each profile field
 * through GameCenterPrefences or DataCenter. It reports success only when every field was read.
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

@SuppressWarnings("deprecation")
public class QueryUserInfo extends ConnectAPI {

	private Context context = null;
	private JSONArray apiHelper = null;

	/**
	 * Sent as "query-user-id". A null value is still put into the map and serializes as a JSON
	 * null.
	 */
	private String queryUserId = null;
	
	public QueryUserInfo(Context ctx, String queryUserID) {		
		this.context = ctx;					
		this.queryUserId = queryUserID;
		setAPIName("QueryUserInfo");						
	}
	
	@Override
	public int getTimeOutConnection() {
		// The connection and socket timeouts are both 60 * 1000 = 60000.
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
			// Each put is inside one try, so an exception stops the remaining puts. The request
			// then goes out with only the keys added so far.
			paramMap.put("app-id", DoodleMobile.getApplicationID(context));
			paramMap.put("mac-address", DoodleMobileSettings.getInstance(context).getMacAddress());
			paramMap.put("device", DoodleMobileSettings.getInstance(context).getDeviceInfo());
			paramMap.put("version", DoodleMobileSettings.getInstance(context).getVersionInfo());
			paramMap.put("facebook-id", GameCenterPrefences.getFacebookID());
			paramMap.put("query-user-id", queryUserId);
			if(GameCenterPrefences.getFacebookID() != null) {
				paramMap.put("facebook-id", GameCenterPrefences.getFacebookID());
			}
			paramMap.put("user-id", GameCenterPrefences.getUserID());
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// Three pairs go in the form: the API name and the parameter JSON, each passed through
		// Des.getEncString, plus the literal "ciphered".
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("api", Des.getEncString("queryuserinfo")));
		nameValuePairs.add(new BasicNameValuePair("param", Des.getEncString(paramMap.toString())));
		nameValuePairs.add(new BasicNameValuePair("cipher", "ciphered"));			
		
		Debug.warn("QueryUserInfo param: " + paramMap.toString());		
		
		try {
			// The entity is set on the inherited httppost, which is returned even if setting the
			// entity threw.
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
            	// Any code other than APICode.SUCCESS sets errorCode to APICode.ERROR and returns
            	// false without touching preferences.
            	if(response.getCode() == APICode.SUCCESS){
            		JSONObject paramMap = response.getData();
            		// Set before any field is read, so result holds the data text even when a
            		// later cast fails.
            		result = paramMap.toJSONString();
            		try {
	        			setUserID((String)(paramMap.get("user-id")));
            			if(paramMap.get("user-nickname") != null) {
		        			setNickName((String)(paramMap.get("user-nickname")));
		        		}
            			if (paramMap.containsKey("user-headicon-timestamp")) {    						
    						DataCenter.setHeadIconTimeStamp((Long)(paramMap.get("user-headicon-timestamp")));
    					}
            			if(paramMap.containsKey("facebook-id")) {
            				GameCenterPrefences.setFacebookID((String)paramMap.get("facebook-id"));
            			}

            			// Unlike the keys above, "feature-timestamp" and "all-timestamp" are read
            			// without containsKey. A wrong type makes the cast throw; preferences
            			// already written stay written and false is returned.
            			DataCenter.setFeatureGameTimeStamp((Long)(paramMap.get("feature-timestamp")));
            			if(paramMap.containsKey("feature-filename")) {
            				setFeatureFileName((String)paramMap.get("feature-filename"));
            				Log.d("QueryUserInfo---------------", "------------+"+paramMap.get("feature-filename"));
            			}
            			DataCenter.setAllGameTimeStamp((Long)(paramMap.get("all-timestamp")));
            			isSuccessful = true;
        			}catch(Exception e) {
        				e.printStackTrace();
        			}
            	}
            	else
            	{
	        		errorCode = APICode.ERROR;
	        	}          	
		}catch(Exception e) {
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
		if(name != null) {
			GameCenterPrefences.setNickname(name);
		}
	}
	
	/**
	 * Besides storing a non-null id, this clears the first-open flag; a null id leaves both
	 * untouched.
	 */
	public void setUserID(String userID) {
		if(userID != null) {
			GameCenterPrefences.setUserID(userID);
			GameCenterPrefences.setIsFirstOpen(false);
		}				
	}	

}
