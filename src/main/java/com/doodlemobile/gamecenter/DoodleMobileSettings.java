/*
 * Holds one process-wide settings object that gathers device and version details as JSON maps for
 * the game center. getInstance creates it on the first call with the given Context. It builds the
 * version map, preferences and data center and records the package name; later calls ignore their
 * argument and return the same object. setDeviceInfo writes into that shared object, so it needs
 * getInstance to have run first, and until it runs getDeviceInfo returns null.
 */
package com.doodlemobile.gamecenter;

import org.json.simple.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;

public class DoodleMobileSettings {
	private static DoodleMobileSettings instance = null;

	String appId = null;
	private JSONObject deviceInfo = null;
	private JSONObject versionInfo = null;
	private GameCenterPrefences prefs = null;
	private DataCenter dataCenter = null;
	private Context context;

	public String mPackageName = null;

	private boolean initialized = false;

	private DoodleMobileSettings(Context context) {
		this.context = context;
	}

	public static DoodleMobileSettings getInstance(Context context) {
		if (instance == null) {
			instance = new DoodleMobileSettings(context);
			instance.getMacAddress();
			instance.getVersionInfo();
			instance.prefs = new GameCenterPrefences(context);
			instance.dataCenter = new DataCenter(context);
			instance.mPackageName = context.getPackageName();
			instance.initialized = false;
		}
		return instance;
	}

	/**
	 * Static, but it stores into the shared instance. Any exception while reading the build fields
	 * or display metrics replaces the map with an empty one, so callers never get a half-filled
	 * map.
	 */
	public static void setDeviceInfo(Activity context) {
		JSONObject map = new JSONObject();
		try {
			String device = android.os.Build.DEVICE;
			map.put("device", device);

			DisplayMetrics dm = new DisplayMetrics();
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);

			map.put("width", dm.widthPixels);
			map.put("height", dm.heightPixels);
			map.put("density", dm.density);
			
			String display = Build.DISPLAY;
			map.put("display", display);
			String product = Build.PRODUCT;
			map.put("product", product);
			String id = Build.ID;
			map.put("id", id);
			String brand = Build.BRAND;
			map.put("brand", brand);
		} catch (Exception e) {
			map = new JSONObject();
			e.printStackTrace();
		}
		instance.deviceInfo = map;
	}

	public JSONObject getDeviceInfo() {
		return instance.deviceInfo;
	}
	
	/**
	 * Joins the Wi-Fi MAC and the telephony device id with "--dm--". A part that is null or empty
	 * becomes the text "null", so no Wi-Fi info and device id 123 gives "null--dm--123".
	 */
	public String getMacAddress() {
		WifiManager wm = (WifiManager)instance.context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wi = wm.getConnectionInfo();
		String mac = null;
		if(wi == null)
			mac = null;
		else
			mac = wi.getMacAddress();
		
		if(mac == null || mac.length() == 0)
			mac = "null";
		
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = null;
		try {
			imei = tm.getDeviceId();
		} catch (SecurityException e) {
			// no phone-state permission: the id counts as missing
		}
		
		if(imei == null || imei.length() == 0)
			imei = "null";
		
		return mac + "--dm--"+imei;
	}
	
	/**
	 * Built once and cached on the shared instance, so later calls return the same map. It holds
	 * only the SDK string under "sdk", or is empty if reading it threw.
	 */
	public JSONObject getVersionInfo() {
		if (instance.versionInfo == null) {
			JSONObject map = new JSONObject();
			try {
				String sdk = android.os.Build.VERSION.SDK;
				map.put("sdk", sdk);
			} catch (Exception e) {
				map = new JSONObject();
				e.printStackTrace();
			}
			instance.versionInfo = map;
		}
		return instance.versionInfo;
	}

}
