/*
 * Downloads a resource over HTTP GET and returns its body as bytes, or null on a non-200 status or
 * on any exception. Each call builds its own client and shuts its connection manager down
 * afterwards, so no connections are shared between calls.
 */
package com.doodlemobile.gamecenter.net;

import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class FetchManager {

	public static byte[] getImageFromNet(String url) {
		HttpParams httpParameters = new BasicHttpParams();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		HttpClient client = null;

		try {
			client = new DefaultHttpClient();
			URI uri = new URI(url);
			Log.w("FetchImagemanager", "Url: " + uri.toString());
			// Rebuilds the URI from scheme, host, port and path only, so any query or fragment in
			// the given url is dropped and the query becomes the encoding of the empty params
			// list.
			URI newUri = URIUtils.createURI(uri.getScheme(), uri.getHost(),
					uri.getPort(), uri.getPath(),
					URLEncodedUtils.format(params, "UTF-8"), null);
			HttpGet httpGet = new HttpGet(newUri);

			HttpResponse response = client.execute(httpGet);

			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				httpGet.abort();
				return null;
			}

			return EntityUtils.toByteArray(response.getEntity());

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (client != null)
				client.getConnectionManager().shutdown();
		}
	}

}
