/*
 * Runs one ConnectAPI request over HTTP and turns the outcome into an APICode. connect checks for
 * an active network, builds a client with the api's two timeouts, and posts the request from
 * prepareRequest. It then reads the whole body into a Response for processResponse. Each call uses
 * its own client and shuts its connections down before returning.
 */
package com.doodlemobile.gamecenter.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.ConnectAPI;
import com.doodlemobile.gamecenter.api.Response;
import com.doodlemobile.gamecenter.utils.Debug;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class Client {

	/**
	 * Posts the api's request and hands the reply to its processResponse. Returns SUCCESS,
	 * NETWORK_UNREACHABLE (no network, or the server cannot be reached) or ERROR (a bad reply
	 * or one that processResponse refuses); the code is also left in the api.
	 */
	public static int connect(Context context, ConnectAPI api) {
		// Checked first, so no client is built when the device has no connected network.
		if (!isNetworkAvailable(context)) {
			api.setErrorCode(APICode.NETWORK_UNREACHABLE);
			return APICode.NETWORK_UNREACHABLE;
		}

		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, api.getTimeOutConnection());
		HttpConnectionParams.setSoTimeout(params, api.getTimeoutSocket());
		HttpClient client = new DefaultHttpClient(params);

		try {
			HttpPost post = api.prepareRequest();
			// execute blocks until the reply arrives or a timeout expires, so the caller's thread
			// waits up to the api's timeouts.
			HttpResponse httpResponse = client.execute(post);
			int status = httpResponse.getStatusLine().getStatusCode();
			// Any status but 200 fails before the body is read, so no error message is set in that
			// case.
			if (status != HttpStatus.SC_OK) {
				Debug.warn(api.getAPIName() + " http status: " + status);
				api.setErrorCode(APICode.ERROR);
				return APICode.ERROR;
			}

			byte[] data = EntityUtils.toByteArray(httpResponse.getEntity());
			Response response = new Response(data);
			if (api.processResponse(response)) {
				api.setErrorCode(APICode.SUCCESS);
				return APICode.SUCCESS;
			}
			api.setErrorCode(APICode.ERROR);
			api.setErrorMessage(response.getMsg());
			return APICode.ERROR;

		} catch (IOException e) {
			// Timeouts and connection failures are IOExceptions, so they report as
			// NETWORK_UNREACHABLE, as does a failure while reading the body.
			e.printStackTrace();
			api.setErrorCode(APICode.NETWORK_UNREACHABLE);
			return APICode.NETWORK_UNREACHABLE;
		} catch (Exception e) {
			e.printStackTrace();
			api.setErrorCode(APICode.ERROR);
			return APICode.ERROR;
		} finally {
			// Runs on every return path, including the early status failure.
			client.getConnectionManager().shutdown();
		}
	}

	private static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null)
			return false;
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when there is no default network.
		return info != null && info.isConnected();
	}
}
