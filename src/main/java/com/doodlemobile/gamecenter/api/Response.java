/*
 * Wraps a server reply as a JSONObject holding only three keys: msg, code and data. It is built
 * either from an already parsed object or from raw bytes, with the same copy steps. The getters
 * catch every error and return 0 or null, so callers never see an exception from a missing or
 * mistyped key.
 */
package com.doodlemobile.gamecenter.api;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Response extends JSONObject {
	
	public static final String MSG = "msg";
	public static final String CODE = "code";
	public static final String DATA = "data";	
	

    public Response(JSONObject resp) {    	
    	try {
    		this.put(MSG, (String)resp.get(MSG));
    		this.put(CODE, (Long)resp.get(CODE));    	
    		this.put(DATA, resp.get(DATA));
    	}catch (Exception e) {
			e.printStackTrace();
		}
    	
    }
    
    /**
     * The bytes are decoded with the platform default charset. If parsing fails or a cast throws,
     * the keys not yet copied stay absent.
     */
    public Response(byte[] data) {    	
    	try {
    		JSONObject resp = (JSONObject)JSONValue.parse(new String(data));
    		this.put(MSG, (String)resp.get(MSG));
    		this.put(CODE, (Long)resp.get(CODE));
    		this.put(DATA, resp.get(DATA));
    	}catch (Exception e) {
			e.printStackTrace();
		}
		
    }
    
    /**
     * Returns 0 when "code" is missing or not a Long. Unboxing null throws, and the catch keeps
     * the default.
     */
    public long getCode() {    	
    	long code = 0;
		try {
			code = (Long)get(CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		return code;
    }
    
    public JSONObject getData() {
    	JSONObject data = null;
		try {
			data = (JSONObject)get(DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return data;
    }
    
    /**
     * Returns null if "data" is missing, since getData() then gives null and the get throws.
     */
    public Object getData(String name) {
    	Object value = null;
		try {
			value = getData().get(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return value;
    }
    
    public String getDataAsString(String name) {
    	String value = null;
		try {
			value = (String)getData().get(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return value;
    }
    
    public String getMsg() {
    	String message = null;
		try {
			message = (String)get(MSG);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return message;
    }
    
    /**
     * The int is widened to a Long so getCode's cast succeeds later.
     */
    public void setCode(int code) {
    	try {
			put(CODE, Long.valueOf(code));
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void setData(JSONObject data) {
    	try {
			put(DATA, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void setMsg(String msg) {
    	try {
			put(MSG, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public byte[] toBytes() {
	   return toString().getBytes();   	
    }
    
}
