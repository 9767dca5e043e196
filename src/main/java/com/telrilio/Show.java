/*
 * Banner container. Either constructor calls init(Context), which turns off screen-width matching
 * for banners, creates an AdwoAdView with Adwo_PID, registers this view as its listener and adds
 * it at full width with wrapped height. The ad callbacks, release and destory have empty bodies,
 * and isReady and isRefreshing return true.
 */
package com.telrilio;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.adwo.adsdk.AdListener;
import com.adwo.adsdk.AdwoAdView;
import com.adwo.adsdk.ErrorCode;

public class Show extends LinearLayout implements AdListener{
	/**
	 * Set by init, which both constructors run, so it is non-null after construction.
	 */
	AdwoAdView adView=null;
	String Adwo_PID="YOUR_ADWO_PID";

	public Show(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public Show(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		AdwoAdView.setBannerMatchScreenWidth(false); //或者在xml布局文件添加
		adView = new AdwoAdView(context, Adwo_PID, false, 40); //或者在xml布局文件添加
		adView.setListener(this); 									//添加事件监听接口
		addView(adView, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Same steps as init(Context) but takes an Activity; both constructors use the Context
	 * version.
	 */
	private void init(Activity activity){
		AdwoAdView.setBannerMatchScreenWidth(false); //或者在xml布局文件添加
		adView = new AdwoAdView(activity, Adwo_PID, false, 40); //或者在xml布局文件添加
		adView.setListener(this); 									//添加事件监听接口
		addView(adView, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * 始终返回true.
	 */
	public boolean isReady() {
		return true;
	}
	
	public void release() {
		
	}
	
	/**
	 * 是否当前模板已经启动刷新策略.
	 */
	public boolean isRefreshing() {
		return true;
	}

	/**
	 * 广告请求成功收到返回.
	 */
	@Override
	public void onReceiveAd(AdwoAdView adwoAdView) {
		
	}

	/**
	 * 广告刷新时，请求失败.
	 */
	@Override
	public void onFailedToReceiveAd(AdwoAdView adwoAdView, ErrorCode error) {
		
	}

    public void destory()
    {

    }
    
    @Override
    public void invalidate(){
    	super.invalidate();
    }
	


}
