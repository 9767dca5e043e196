package com.doodlemobile.gamecenter.api;

import a.a.a.b;
import a.a.a.d;

public class Response extends b {
	
	public static final String MSG = "msg";
	public static final String CODE = "code";
	public static final String DATA = "data";	
	

    public Response(b resp) {    	
    	try {
    		this.put(MSG, (String)resp.get(MSG));
    		this.put(CODE, (Long)resp.get(CODE));    	
    		this.put(DATA, resp.get(DATA));
    	}catch (Exception e) {
			e.printStackTrace();
		}
    	
    }
    
    public Response(byte[] data) {    	
    	try {
    		Object obj = d.a(new String(data));
			b resp = (b)obj;
    		this.put(MSG, (String)resp.get(MSG));
    		this.put(CODE, (Long)resp.get(CODE));
    		this.put(DATA, resp.get(DATA));
    	}catch (Exception e) {
			e.printStackTrace();
		}
		
    }
    
    public long getCode() {    	
    	long r = 0;
		try {
			r = (Long)get(CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		return r;
    }
    
    public b getData() {
    	b r = null;
		try {
			r = (b)get(DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return r;
    }
    
    public Object getData(String name) {
    	Object r = null;
		try {
			r = getData().get(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return r;
    }
    
    public String getDataAsString(String name) {
    	String r = null;
		try {
			r = (String)getData().get(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return r;
    }
    
    public String getMsg() {
    	String r = null;
		try {
			r = (String)get(MSG);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return r;
    }
    
    public void setCode(int code) {
    	try {
			put(CODE, code);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void setData(b data) {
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
