/*
 * Parses JSON strings with one lazily created JsonMapper shared by both methods. Empty input or a
 * parse exception yields null.
 */
package com.meltavex.mobile.rmsdk.coreimpl.beanrequest;

import android.text.TextUtils;

import com.meltavex.mobile.rmsdk.core.json.JsonMapper;

public class JsonUtils {
	private static JsonMapper mapper;
	
	public static <T> T parse(String xJsonString, Class<T> xValueType){
		T t = null;
		if(TextUtils.isEmpty(xJsonString) || xValueType == null){
			return null;
		}
		if(mapper == null){
			mapper = new JsonMapper();
		}
		try {
			t = mapper.readValue(xJsonString, xValueType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	
	public static RRFailureResponse parseError(String xResponseString) {
		RRFailureResponse errorBean = null;
		if (TextUtils.isEmpty(xResponseString)) {
			return null;
		}
		if (mapper == null) {
			mapper = new JsonMapper();
		}
		try {
			errorBean = mapper.readValue(xResponseString,
					RRFailureResponse.class);
			// Code 0 with a null message means neither error field was present. For example, a
			// normal payload maps to an empty bean, and null is returned.
			if (errorBean != null && errorBean.getErrorCode() == 0
					&& errorBean.getErrorMessage() == null) {
				// This means the response string is not error string
				errorBean = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			errorBean = null;
		}
		return errorBean;
	}
}
