/*
 * request builds an ordered parameter map in stages: fixed protocol fields, a session key chosen
 * by the class's session annotation, then the annotated fields of the class and its superclasses.
 * The map is signed and posted through RMConnectCenter.getResource. The reply is checked for an
 * error with JsonUtils.parseError, then parsed into the RequestBase type argument that
 * responseType finds. mUserInfo caches the session user, and currentUser clears it whenever
 * RMConnectCenter reports that no one is logged in.
 */
package com.meltavex.mobile.rmsdk.coreimpl.beanrequest;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.AppInfo;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.interfaces.BeanRequestInterface;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 把请求bean变成一次REST调用：@RestMethodName给出method，@RequiredParam/@OptionalParam字段给出参数，
 * 按会话注解带上session_key，签名后以表单POST（有文件字段时为multipart）发到REST接口，
 * 返回的JSON转换为bean的响应类型，错误JSON转为RRException。
 * 接口地址取系统属性rmsdk.api.url。
 */
public class BeanRequestImpl implements BeanRequestInterface {
	/**
	 * System property key; the built-in default URL is used when it is unset.
	 */
	public static final String API_URL_PROPERTY = "rmsdk.api.url";
	private static final String DEFAULT_API_URL = "http://api.m.meltavex.com/api";
	private static final String API_VERSION = "1.0";
	/**
	 * Error code raised when a required session is missing, so callers can tell it apart from
	 * server codes.
	 */
	public static final int ERROR_NO_SESSION = -1;

	/**
	 * Process-wide instance; the context from the first call is the one kept.
	 */
	private static BeanRequestImpl instance;
	private final Context mContext;
	/**
	 * Cached session user; setUserInfo replaces it, and currentUser reloads or clears it.
	 */
	private UserInfo mUserInfo;

	private BeanRequestImpl(Context context) {
		mContext = context;
	}

	public static synchronized BeanRequestImpl getInstance(Context context) {
		if (instance == null) {
			instance = new BeanRequestImpl(context);
		}
		return instance;
	}

	@Override
	public void setUserInfo(UserInfo userInfo) {
		mUserInfo = userInfo;
	}

	@Override
	public <T> T request(RequestBase<T> request) throws RRException {
		Class<?> c = request.getClass();
		RestMethodName name = c.getAnnotation(RestMethodName.class);
		RMConnectCenter center = RMConnectCenter.getInstance(mContext);
		AppInfo app = center.getAppInfo();
		// The method name and app info are both required; if either is missing the call fails
		// before any network traffic.
		if (name == null || app == null) {
			throw new RRException(name == null ? "no @RestMethodName on " + c.getName() : "client info not set");
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		Map<String, File> files = new LinkedHashMap<String, File>();
		params.put("method", name.value());
		params.put("api_key", app.getApiKey());
		params.put("v", API_VERSION);
		// The current time in milliseconds serves as the call id, so two calls in the same
		// millisecond share one.
		params.put("call_id", String.valueOf(System.currentTimeMillis()));
		params.put("format", "JSON");

		// 会话：NoSessionKey从不带；OptionalSessionKey登录时才带；其余（NeedSessionKey或无注解）必须带
		String secret = app.getAppSecret();
		// When a session key is sent, the user secret replaces the app secret for signing, e.g. a
		// logged-in OptionalSessionKey call signs with the user secret.
		if (!c.isAnnotationPresent(NoSessionKey.class)) {
			UserInfo user = currentUser(center);
			if (user != null && user.getSessionKey() != null) {
				params.put("session_key", user.getSessionKey());
				secret = user.getUserSecret();
			} else if (!c.isAnnotationPresent(OptionalSessionKey.class)) {
				throw new RRException(ERROR_NO_SESSION, "session key is needed, please login first");
			}
		}

		// Walks up to RequestBase, so RegisterRequest sends the fields declared in LoginRequest; a
		// parent field with the same key is read later and overwrites the subclass value.
		for (Class<?> k = c; k != null && k != RequestBase.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				RequiredParam required = f.getAnnotation(RequiredParam.class);
				OptionalParam optional = f.getAnnotation(OptionalParam.class);
				if (required == null && optional == null) {
					continue;
				}
				// When a field carries both annotations, the RequiredParam name wins.
				String key = required != null ? required.value() : optional.value();
				Object value;
				try {
					f.setAccessible(true);
					value = f.get(request);
				} catch (IllegalAccessException e) {
					throw new RRException(String.valueOf(e));
				}
				// Null optional fields are left out entirely rather than sent empty.
				if (value == null) {
					if (required != null) {
						throw new RRException("required parameter " + key + " is missing");
					}
				} else if (value instanceof File) {
					// File values go to a separate map and switch the body to multipart below.
					files.put(key, (File) value);
				} else {
					// Other values are converted with String.valueOf, so a long 12345 is sent as
					// "12345".
					params.put(key, String.valueOf(value));
				}
			}
		}

		// The signature covers the text parameters only, not the files.
		List<String> pairs = new ArrayList<String>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			String v = e.getValue();
			// For signing only, values longer than 50 characters are cut to their first 50
			// characters; the full value is still sent.
			pairs.add(e.getKey() + "=" + (v.length() > 50 ? v.substring(0, 50) : v));
		}
		// sig is added after the pairs are built, so it is not part of its own input.
		params.put("sig", sign(pairs, secret));

		// An empty file map selects the URL-encoded form; otherwise the body is multipart.
		String body = center.getResource(String.class, System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL), "POST",
				files.isEmpty() ? formEntity(params) : multipartEntity(params, files));
		// A null body becomes an RRException instead of being parsed.
		if (body == null) {
			throw new RRException("no http client");
		}
		// The error check runs before parsing, so a server error surfaces with its own code and
		// message.
		RRFailureResponse error = JsonUtils.parseError(body);
		if (error != null) {
			throw new RRException(error.getErrorCode(), error.getErrorMessage());
		}
		@SuppressWarnings("unchecked")
		T response = (T) JsonUtils.parse(body, responseType(c));
		if (response == null) {
			throw new RRException("invalid response: " + body);
		}
		return response;
	}

	/** 当前登录用户；已登出时为null。 */
	private UserInfo currentUser(RMConnectCenter center) {
		// Clearing on logout stops a stale session key from being sent; after a new login the
		// stored user is loaded again.
		if (!center.hasLogin()) {
			mUserInfo = null;
		} else if (mUserInfo == null) {
			mUserInfo = center.getUserInfo();
		}
		return mUserInfo;
	}

	/** 请求类继承的RequestBase<T>中的T。 */
	private static Class<?> responseType(Class<?> c) throws RRException {
		// Climbs the hierarchy, so RegisterRequest resolves through LoginRequest to LoginResponse.
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			Type t = k.getGenericSuperclass();
			if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == RequestBase.class) {
				Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
				// A type variable or a parameterized argument does not match, which leads to the
				// RRException below if no other superclass gives a plain class.
				if (arg instanceof Class) {
					return (Class<?>) arg;
				}
			}
		}
		throw new RRException("no response type for " + c.getName());
	}

	/** 排序后的"k=v"连接起来再加上secret，取MD5小写十六进制。 */
	private static String sign(List<String> pairs, String secret) throws RRException {
		// Sorts the "k=v" strings in place, e.g. "format=JSON" before "method=...", so the order
		// in which parameters were added does not change the signature.
		Collections.sort(pairs);
		StringBuilder sb = new StringBuilder();
		for (String p : pairs) {
			sb.append(p);
		}
		sb.append(secret);
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				// OR-ing with 0x100 forces three hex digits, and substring(1) keeps two with a
				// leading zero, e.g. byte 0x0a gives "10a" and then "0a".
				hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RRException(String.valueOf(e));
		}
	}

	private static HttpEntity formEntity(Map<String, String> params) throws RRException {
		try {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// Only values are URL-encoded; keys come from annotations and fixed names and are
				// written as they are.
				sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			StringEntity entity = new StringEntity(sb.toString(), "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
			return entity;
		} catch (Exception e) {
			throw new RRException(String.valueOf(e));
		}
	}

	private static HttpEntity multipartEntity(Map<String, String> params, Map<String, File> files) throws RRException {
		// The boundary is built from the current time.
		String boundary = "----rmsdk" + System.currentTimeMillis();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Text parameters, sig included, come before the files, and their values are
				// written raw without escaping.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
			}
			for (Map.Entry<String, File> e : files.entrySet()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"; filename=\"" + e.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				// Each file is read fully into memory, so the body size is limited by available
				// memory.
				InputStream in = new FileInputStream(e.getValue());
				byte[] buf = new byte[8192];
				int n;
				// read returns -1 at the end of the file, and the > 0 test stops there.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				in.close();
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The closing delimiter with trailing dashes ends the multipart body.
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
			entity.setContentType("multipart/form-data; boundary=" + boundary);
			return entity;
		} catch (Exception e) {
			throw new RRException(String.valueOf(e));
		}
	}
}
