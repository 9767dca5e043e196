/*
 * Opens a session with the server in the background, then refreshes the feature view if the
 * server's feature timestamp is newer than the stored one. doInBackground takes a Context as its
 * first parameter and connects through Client with an OnStartSession request. It returns SUCCESS,
 * NETWORK_UNREACHABLE, or ERROR for any other failure. The timing values are logged through Debug.
 * On success, onPostExecute cancels any FeatureLoadTask still running before starting a new one,
 * so at most one load is referenced by featureView.loadTask.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.OnStartSession;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;
import com.doodlemobile.gamecenter.utils.Debug;

final class GetTimeStampTask extends AsyncTask {
    /**
     * Per-instance time in milliseconds, used only to log durations.
     */
    private Long lastTimestamp = null;

    private FeatureView featureView;

    GetTimeStampTask(FeatureView featureView){
        super();
        this.featureView = featureView;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    protected Object doInBackground(Object...params) {
        Log.d("GetTimeStampTask", "------------------------------begin get time stamp");
        Context ctx = (Context)params[0];

        // connect
        OnStartSession session = new OnStartSession(ctx);
        if (lastTimestamp != null) {
            Long begin = lastTimestamp;
            Debug.warn("on startSession network begin time: " + begin + "  duration: " + (System.currentTimeMillis() - begin));
        }
        // Set just before connecting, so the "done" log below reports the time spent in
        // Client.connect.
        lastTimestamp = System.currentTimeMillis();
        int networkStatus = Client.connect(ctx, session);
        if (networkStatus != APICode.SUCCESS) {
            if (APICode.NETWORK_UNREACHABLE == networkStatus)
                return APICode.NETWORK_UNREACHABLE;
            else
                return APICode.ERROR;
        } else {
            if (lastTimestamp != null) {
                Long begin = lastTimestamp;
                Debug.warn("on startSession network done time: " + begin + "  duration: " + (System.currentTimeMillis() - begin));
            }
            lastTimestamp = System.currentTimeMillis();
        }
        // The int constant is autoboxed to Integer, which onPostExecute casts back.
        return APICode.SUCCESS;
    }

    @Override
    protected void onPostExecute(Object result) {
        Integer res = (Integer)result;

        super.onPostExecute(res);

        if (res != APICode.SUCCESS)
            return;
        // A larger timestamp means newer feature data: for example, a value of 120 against a
        // stored 100 triggers a reload, while an equal value does not.
        if (DataCenter.mNowFeatrueGameTimeStamp > GameCenterPrefences.getFetureTimeStamp()) {
            Log.d("GetTimeStampTask", "--------------------------get new featureview ");
            // cancel(true) may interrupt the running load before it is replaced.
            if (featureView.loadTask != null)
                featureView.loadTask.cancel(true);
            featureView.loadTask = new FeatureLoadTask(featureView);
            featureView.loadTask.execute(new String[0]);
        }
    }
}
