/*
 * Chooses between showing a splash ad and going straight to the game, using a static flag that
 * onCreate sets to 1 and showAd clears before the ad load starts. The FSAdUtil singleton reports
 * the load through this activity's listener callbacks, which either launch the ad screen for a
 * result or call goNext. Because the flag is cleared before the load, the resume after the ad
 * screen returns takes the goNext path. goNext starts MainActivity and then finishes this
 * activity.
 */
package com.selvatia.game.bubble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adwo.adsdk.AdwoSplashAdActivity;
import com.adwo.adsdk.ErrorCode;
import com.adwo.adsdk.FSAd;
import com.adwo.adsdk.FSAdUtil;
import com.adwo.adsdk.SplashAdListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Launch screen. It requests a splash ad on the first resume and moves to MainActivity after a
 * skip, a failed load, an answer with no ad, or any later resume.
 */
public class SplashMe extends Activity implements SplashAdListener {
    private static final int SPLASH_AD_REQUEST = 0xA;
    private static final int AD_SKIP = 998;
    
    /**
     * Static, so it outlives a single instance, but initValue resets it to 1 in every onCreate.
     */
    private static int isFirst = 1;
    
    private FSAdUtil adUtil;

    private String Adwo_PID = "YOUR_ADWO_PID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initValue();
        

        // The listener is set here, before onResume can call showAd, because load results arrive
        // only through these callbacks.
        adUtil = FSAdUtil.getInstance();
        adUtil.setSplashAdListener(this);
    }


    private void showAd() {
        // Cleared before loadAd so that coming back from the ad screen to onResume leads to goNext
        // and not to a second load.
        isFirst = 0;
        
        adUtil.loadAd(this, Adwo_PID, true);
    }
    
    private void goNext(){
        Log.d("trace", "goNext()");
        
        Intent gamesIntent = new Intent(this, MainActivity.class);
        startActivity(gamesIntent);
                
        finish();
    }


    @Override
    protected void onResume() {
        Log.d("trace", "onResume() isFirst: " + isFirst);
        super.onResume();
        
        MobclickAgent.onResume(this);
        
        if (1 == isFirst){
            showAd();
        } else {
            goNext();
        }
    }

    @Override
    public void onPause() {
        Log.d("trace", "onPause() isFirst: " + isFirst);

        super.onPause();
        
        MobclickAgent.onPause(this);     
    }

    @Override
    protected void onDestroy() {
        Log.d("trace", "onDestroy() isFirst: " + isFirst);
        
        super.onDestroy();
    }

    private void initValue() {
        Log.d("trace", "initValue() isFirst: " + isFirst);
        
        isFirst = 1;
    }



    /**
     * Only a SPLASH_AD_REQUEST result equal to AD_SKIP moves on here. Any other result waits for
     * the next onResume, where isFirst is 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("trace", "onActivityResult() requestCode: " + requestCode);
    
        switch (requestCode) {
            case SPLASH_AD_REQUEST:
                if (resultCode == AD_SKIP) {
                    goNext();
                }
                break;
            default:
                break;

        }
    }

    public void onFailedToReceiveAd(ErrorCode errorCode) {
        Log.d("trace", "onFailedToReceiveAd(), " + errorCode.getErrorString() + ": "
                + errorCode.getErrorCode());
       
        goNext();
    }

    public void onReceiveAd(FSAd ad) {
        Log.d("trace", "onReceiveAd() in");
        
        // A null ad starts no ad screen; it is logged and the game follows, as after a failed load.
        if (ad != null) {
            Intent intent = new Intent(SplashMe.this, AdwoSplashAdActivity.class);
            intent.putExtra("FSAd", ad);
            startActivityForResult(intent, SPLASH_AD_REQUEST);
        } else {
            Log.d("trace", "fsAd is null");
            goNext();
        }
    }
}
