/*
 * Sends blocking GET or form POST requests over HttpURLConnection and decodes the body as UTF-8.
 * Both public entry points funnel into request. There a null body means GET and any non-null body,
 * even an empty one, means POST. Android refuses network calls on the UI thread, so callers must
 * run these elsewhere and check for null.
 */
package com.melraria.network;

import com.melraria.util.MelraRiaLog;
import com.melraria.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls to the game server. Each answers the response body, or null on a connection
 * error or a status outside 2xx.
 */
public class HttpHelper {

	private static final String sTag = "HttpHelper";

	/**
	 * The timeout applies to the connect and to each read separately, so a slow call is not
	 * bounded by 15 seconds overall.
	 */
	private static final int TIMEOUT_MS = 15000;

	public static String httpGet(String url) {
		return request(url, null);
	}

	/**
	 * With splitQuery, the url is split at '?' and the query string is sent as the form body to
	 * the part before it.
	 */
	public static String httpPost(String url, boolean splitQuery) {
		String target = url;
		String body = "";
		int query = url.indexOf('?');
		if (splitQuery && query >= 0) {
			target = url.substring(0, query);
			body = url.substring(query + 1);
		}
		return request(target, body);
	}

	private static String request(String url, String postBody) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			if (postBody != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream os = conn.getOutputStream()) {
					os.write(postBody.getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = conn.getResponseCode();
			if (status < 200 || status >= 300) {
				MelraRiaLog.e(sTag, url + " answered " + status);
				return null;
			}
			try (InputStream is = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				Utils.copy(is, out);
				return out.toString("UTF-8");
			}
		} catch (IOException e) {
			MelraRiaLog.e(sTag, url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
