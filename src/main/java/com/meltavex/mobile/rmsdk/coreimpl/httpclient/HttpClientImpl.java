/*
 * Runs one blocking HTTP exchange per getResource call. It opens a connection with connect and
 * read timeouts, streams the optional HttpEntity as the body with its content type, and reads the
 * whole reply into memory. A status other than 200 becomes an RRException carrying that status,
 * and any other exception is wrapped with its text as the message. getResource does not call
 * isNetworkAvailable; callers use that check separately.
 */
package com.meltavex.mobile.rmsdk.coreimpl.httpclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.interfaces.HttpClientInterface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通过HttpURLConnection取资源，结果为byte[]或String(UTF-8)。
 */
public class HttpClientImpl implements HttpClientInterface {
	/**
	 * In milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 20000;
	private static HttpClientImpl instance;
	private final Context mContext;

	private HttpClientImpl(Context context) {
		mContext = context;
	}

	public static synchronized HttpClientImpl getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClientImpl(context);
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing connectivity service and a missing active network both count as offline.
		return info != null && info.isConnected();
	}

	@Override
	public <T> T getResource(Class<T> resourceType, String url, String method, HttpEntity entity) throws RRException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// A null method defaults to GET.
			conn.setRequestMethod(method == null ? "GET" : method);
			if (entity != null) {
				Header type = entity.getContentType();
				if (type != null) {
					conn.setRequestProperty("Content-Type", type.getValue());
				}
				// Output is turned on only when there is a body; writing the body sends the
				// request.
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				entity.writeTo(out);
				out.close();
			}
			int code = conn.getResponseCode();
			// Only 200 counts as success; 201 or 204 also throw, with the status as the error
			// code.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new RRException(code, "HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				bytes.write(buf, 0, n);
			}
			in.close();
			// Only byte[] and String are supported, and String is always decoded as UTF-8 whatever
			// charset the response declares.
			if (resourceType == byte[].class) {
				return resourceType.cast(bytes.toByteArray());
			}
			if (resourceType == String.class) {
				return resourceType.cast(new String(bytes.toByteArray(), "UTF-8"));
			}
			throw new RRException("unsupported resource type " + resourceType);
		} catch (RRException e) {
			// Rethrown unchanged so the generic wrapper below does not lose the status code.
			throw e;
		} catch (Exception e) {
			throw new RRException(String.valueOf(e));
		} finally {
			if (conn != null) {
				// Releases the connection on every path, whether the call succeeded or failed.
				conn.disconnect();
			}
		}
	}
}
