/*
 * Offers two helpers: formatTime turns milliseconds into a year-to-second string, and
 * sendActionLogForLogin posts a signed statistics call from a new background thread.
 */
package com.meltavex.mobile.tinyclient.utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;

/**
 * 小客户端工具
 */
public class TinyClientUtil {

	public static String formatTime(long time) {
		// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
		// device's default time zone applies.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	/**
	 * 异步发送点击小客户端按钮的统计，from为入口代码(120001~120005)；失败不影响使用。
	 * 统计接口与上传照片的统计相同，可用系统属性renren.stat.url改指
	 */
	public static void sendActionLogForLogin(String from, Context context) {
		RMConnectCenter center = RMConnectCenter.getInstance(context);
		// A TreeMap keeps keys sorted, so body and signature list them in the same key order.
		final TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("method", "phoneclient.sdkLog");
		params.put("api_key", String.valueOf(center.getApiKey()));
		params.put("call_id", String.valueOf(System.currentTimeMillis()));
		params.put("v", "1.0");
		params.put("uid", String.valueOf(center.getUserId()));
		params.put("from", from);
		params.put("pf", "a");
		params.put("ver", center.getSDKVersion());
		final String secret = String.valueOf(center.getSecret());
		new Thread() {
			public void run() {
				try {
					// 签名：按key排序的k=v（值截到50字）连接后加secret取MD5
					StringBuilder body = new StringBuilder(), sig = new StringBuilder();
					for (Map.Entry<String, String> e : params.entrySet()) {
						String v = e.getValue();
						body.append(e.getKey()).append('=').append(URLEncoder.encode(v, "UTF-8")).append('&');
						// Only the signature truncates: a 60-character value signs its first 50
						// characters but is sent whole, URL-encoded.
						sig.append(e.getKey()).append('=').append(v.length() > 50 ? v.substring(0, 50) : v);
					}
					byte[] md5 = MessageDigest.getInstance("MD5").digest((sig + secret).getBytes("UTF-8"));
					body.append("sig=");
					for (byte b : md5) {
						// %02x on a byte prints two lowercase hex digits even for negatives, so -1
						// becomes ff and the digest gives 32 characters.
						body.append(String.format("%02x", b));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("renren.stat.url", "http://api.m.meltavex.com/api")).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
					// Reading the response code makes the request go out and waits for it; any
					// exception, such as a null value reaching URLEncoder, is swallowed.
					conn.getResponseCode();
					conn.disconnect();
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
