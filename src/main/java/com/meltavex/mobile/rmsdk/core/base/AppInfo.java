/*
 * Mutable holder of the application's credentials and the SDK start time; BeanRequestImpl reads
 * the api key and app secret on every request.
 */
package com.meltavex.mobile.rmsdk.core.base;

/**
 * 应用信息：api key、secret、app id及SDK启动时间。
 */
public class AppInfo {
	private String apiKey;
	private String appSecret;
	private String appId;
	/**
	 * Milliseconds since the epoch; LoginLogic sets it from System.currentTimeMillis() after each
	 * successful sign-in.
	 */
	private long sdkStartTime;

	public String getApiKey() {
		return apiKey;
	}
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}
	public String getAppSecret() {
		return appSecret;
	}
	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public long getSDKStartTime() {
		return sdkStartTime;
	}
	public void setSDKStartTime(long sdkStartTime) {
		this.sdkStartTime = sdkStartTime;
	}
}
