/*
 * Builds a JSON object string that describes a place. getPlaceData appends each optional entry
 * only when it carries a value and passes string values through escape, so quotes, backslashes and
 * control characters cannot break the text. It always finishes with the locate type, the d flag,
 * privacy and source_type. LocateType and Privacy hold named int codes.
 */
package com.meltavex.mobile.rmsdk.place;

import android.text.TextUtils;

public class PlaceData {
	
	private static final String front = "{";
	private static final String near = "}";
	
	/**
	 * 地址数据
	 */
	public static String getPlaceData(String pid, String name, String address, long poiLongitude, long poiLatitude,
			long gpsLongitude, long gpsLatitude, int locateType, int deflect, int privacy){
		
		// Every optional entry ends with a comma, and source_type, the final entry, has none. The
		// braces therefore enclose a well-formed member list whatever subset was appended.
		StringBuilder bf = new StringBuilder(front);
		// TextUtils.isEmpty is true for both null and "", so escape never receives null.
		if (!TextUtils.isEmpty(pid)) {
			bf.append("\"place_id\":").append("\"").append(escape(pid)).append("\",");
		}
		
		if (!TextUtils.isEmpty(name)) {
			bf.append("\"place_name\":").append("\"").append(escape(name)).append("\",");
		}
		
		if (!TextUtils.isEmpty(address)) {
			bf.append("\"place_location\":").append("\"").append(escape(address)).append("\",");
		}
		
		// A coordinate of exactly 0 counts as absent and is left out of the output.
		if (poiLongitude != 0) {
			bf.append("\"place_longitude\":").append("\"").append(poiLongitude).append("\",");
		}
		
		if (poiLatitude != 0) {
			bf.append("\"place_latitude\":").append(poiLatitude).append(",");
		}
		
		if (gpsLongitude != 0) {
			bf.append("\"gps_longitude\":").append(gpsLongitude).append(",");
		}
		
		if (gpsLatitude != 0) {
			bf.append("\"gps_latitude\":").append(gpsLatitude).append(",");
		}
		
		bf.append("\"locate_type\":").append(locateType).append(",");//0-手动输入，1-GPS定位，2-基站定位，3-IP定位，4-WIFI定位，5-图片EXIF定位
		bf.append("\"d\":").append(deflect).append(",");
		bf.append("\"privacy\":").append(privacy).append(",");
		// source_type is always LOCATE_TYPE_EXIF (5), whatever locateType was passed. For example,
		// pid "p1" with the other strings empty, all coordinates 0, locateType 1, deflect 0 and
		// privacy 2 gives {"place_id":"p1","locate_type":1,"d":0,"privacy":2,"source_type":5}.
		bf.append("\"source_type\":").append(LocateType.LOCATE_TYPE_EXIF);
		
		bf.append(near);
		return bf.toString();
	}
	
	/** 转义JSON字符串中的反斜杠和双引号 */
	private static String escape(String value) {
		// Backslashes and double quotes are escaped. Backslashes go first so the ones added
		// for quotes are not doubled; for example a"b gives a\"b. Control characters such as
		// newlines are written as \\u00XX escapes.
		String escaped = value.replace("\\", "\\\\").replace("\"", "\\\"");
		StringBuilder sb = new StringBuilder(escaped.length());
		for (int i = 0; i < escaped.length(); i++) {
			char c = escaped.charAt(i);
			if (c < 0x20) {
				sb.append("\\u00").append(c < 0x10 ? "0" : "").append(Integer.toHexString(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	class LocateType{
		/** 0-手动输入(Manual Input) */
		public static final int LOCATE_TYPE_MANUAL = 0;
		/** 1-GPS定位 */
		public static final int LOCATE_TYPE_GPS = 1;
		/** 2-基站定位 */
		public static final int LOCATE_TYPE_STATION = 2;
		/** 3-IP定位 */
		public static final int LOCATE_TYPE_IP = 3;
		/** 4-网络定位(WiFi) */
		public static final int LOCATE_TYPE_NETWORK = 4;
		/** 5-图片EXIF定位 */
		public static final int LOCATE_TYPE_EXIF = 5;
	}

	/**
	 * getPlaceData writes its privacy argument as given and never checks it against these codes.
	 */
	class Privacy{
		public static final int VISIBLE_FOR_ME = 0;
		public static final int VISIBLE_FOR_FRIENDS = 1;
		public static final int VISIBLE_FOR_STRANGE = 2;
	}

}
