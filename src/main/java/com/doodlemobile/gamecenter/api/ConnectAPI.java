/*
 * Base for the encrypted server calls. Each subclass names itself, builds its request in
 * prepareRequest on the shared httppost, and reads the reply in processResponse. It reports
 * failure through the boolean result and errorCode. The constructor creates httppost from getUrl,
 * so every call posts to the same servlet path under URL_PRE.
 */
package com.doodlemobile.gamecenter.api;

import org.apache.http.client.methods.HttpPost;

public abstract class ConnectAPI {
	public static final int SNS_REGISTER_ERROR = 1;
	/**
	 * This field is static and mutable. getUrl is read only in the constructor, so a change
	 * affects only calls constructed afterwards.
	 */
	public static String URL_PRE = "http://m.gameservice.example:8080/";
	public String result;
	public String mAPIName = null;
	protected int errorCode;
	protected String errorMessage;
	protected HttpPost httppost = null;

	public ConnectAPI() {
		// getUrl is overridable and called from the constructor, so an override runs before the
		// subclass's own fields are assigned.
		httppost = new HttpPost(getUrl());
	}

	public String getAPIName() {
		return mAPIName;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getResult() {
		return result;
	}

	/**
	 * Both timeouts default to 20000. FacebookLogout overrides them with 60000.
	 */
	public int getTimeOutConnection() {
		return 20000;
	}

	public int getTimeoutSocket() {
		return 20000;
	}

	public String getUrl() {
		return URL_PRE + "dm/DoodleMobileServlert2";
	}

	public abstract HttpPost prepareRequest();

	public abstract boolean processResponse(Response response);

	protected void setAPIName(String apiname) {
		this.mAPIName = apiname;
	}

	public void setErrorCode(int errorcode) {
		this.errorCode = errorcode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
