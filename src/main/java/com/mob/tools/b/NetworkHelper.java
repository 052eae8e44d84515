package com.mob.tools.b;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network helper.
 */
public class NetworkHelper {
	
	/**
	 * HTTP GET of url; the body of a 200 response goes to callback, any other status throws. A null
	 * timeout means 30 s for connecting and for reading.
	 */
	public void rawGet(String url, HttpResponseCallback callback, Integer timeout) throws Throwable {
		int t = timeout == null ? 30000 : timeout;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(t);
		conn.setReadTimeout(t);
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			InputStream is = conn.getInputStream();
			try {
				callback.onResponse(is);
			} finally {
				is.close();
			}
		} finally {
			conn.disconnect();
		}
	}
	
}
