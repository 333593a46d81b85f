/*
 * Gathers device and SDK identifiers once, in a lazily created shared instance, and writes them
 * out as a hand-built JSON client-info string. The constructor reads the device ID, screen
 * resolution, OS release, model and Wi-Fi MAC when the instance is created. Later getClientInfo
 * calls therefore return that snapshot, not fresh readings. Only the Context passed to the first
 * getInstance call is kept; contexts passed later are ignored.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meltavex.mobile.rmsdk.core.config.Config;

public class EnvironmentUtil {
	private static final String TAG = "Environment";
	private static final boolean DEBUG = Config.DEBUG;
	/**
	 * Shared instance, created by the first getInstance call and never replaced afterwards.
	 */
	private static EnvironmentUtil gEnvironment = null;

	public static final String UNIQID_FOR_PAD = "000000000000000";
	
	private static final String RESOLUTION_SEPRATOR = "x";
	private Context mContext;
	private String mSDKVersion;
	private String mOS;
	private String mScreen; // 1024x758 格式
	private String mModel;
	private String mUniqid;
	private String mMac;
	private int mFrom;
	private String mSDKKEY;

	private static final void LOGD(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}
	
	public static final EnvironmentUtil getInstance(Context context){
		if(gEnvironment == null){
			gEnvironment = new EnvironmentUtil(context);
		}
		
		return gEnvironment;
	}

	/**
	 * mContext must be assigned first because getUniqId, getSysResolution and getMacAddress all
	 * read it.
	 */
	private EnvironmentUtil(Context context) {
		mContext = context;
		mUniqid = getUniqId();
		mFrom = 9600201; // TODO Android的FROM值
		mSDKVersion = "1.0.1"; // TODO 版本
		mSDKKEY = "01021010"; // TODO sdk key
		mScreen = getSysResolution(mContext);
		// For release 2.3.3 this yields android_2.3.3.
		mOS = "android_" + Build.VERSION.RELEASE; // android版本
		mModel = Build.MODEL;
		mMac = getMacAddress();
	}

	/**
	 * Returns an empty string when ACCESS_WIFI_STATE is not granted; otherwise it returns whatever
	 * WifiInfo reports.
	 */
	public String getMacAddress() {
		String result = "";

		if (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
			WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			result = wifiInfo.getMacAddress();
		}

		return result;
	}

	/**
	 * Falls back to UNIQID_FOR_PAD when READ_PHONE_STATE is missing or the telephony service
	 * returns null, so the uniqid field is never null.
	 */
	public String getUniqId() {
		String result = null;
		if (mContext.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getDeviceId();
		}
		
		if (null == result) {
			LOGD("mUniqid is null, the device is a pad");
			result = UNIQID_FOR_PAD;
		}
		
		return result;
	}

	/**
	 * 返回形如: {"model":"google sdk","uniqid":"000...000","os":"android_2.3.3",
	 * "screen":"1024x758","from":9600201,"sdkkey":"01021010","mac":"ff:ff:ff","version":"1.0.1"}
	 * 格式的字符串
	 */
	public String getClientInfo() {
		// The from value is written unquoted as a number, and every other value is wrapped in
		// quotes.
		StringBuilder sb = new StringBuilder();
		sb.append("{").append("\"model\":").append("\"").append(mModel).append("\",")
				.append("\"uniqid\":").append("\"").append(mUniqid).append("\",")
				.append("\"os\":").append("\"").append(mOS).append("\",")
				.append("\"screen\":").append("\"").append(mScreen).append("\",")
				.append("\"from\":").append(mFrom).append(",").append("\"sdkkey\":")
				.append("\"").append(mSDKKEY).append("\",").append("\"mac\":")
				.append("\"").append(mMac).append("\",").append("\"version\":").append("\"")
				.append(mSDKVersion).append("\"}");

		return sb.toString();
	}

	/**
	 * 获取手机屏幕的分辨率
	 * 
	 * @param context
	 *            上下文
	 * @return 手机屏幕的分辨率
	 */
	public static String getSysResolution(Context context) {
		Configuration cf = context.getResources().getConfiguration();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, and here height comes first. A
		// landscape screen with width 1024 and height 768 gives 768x1024, the same string portrait
		// gives, so the value does not change with rotation.
		if (cf.orientation == 2) {// 横屏
			return Integer.toString(dm.heightPixels) + RESOLUTION_SEPRATOR
					+ Integer.toString(dm.widthPixels);
		} else {
			return Integer.toString(dm.widthPixels) + RESOLUTION_SEPRATOR
					+ Integer.toString(dm.heightPixels);
		}
	}
}
