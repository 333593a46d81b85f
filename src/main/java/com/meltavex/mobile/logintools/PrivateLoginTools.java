/*
 * Performs a username and password login that first asks the server, through RMConnectCenter, for
 * the app.getInfo record and goes on only when its private_login value is 1. The login itself is
 * reached by reflection: the AuthImpl class is loaded by name, its static getInstance(Context)
 * gives the auth object, getLoginImpl(Context) on that object gives an inner login object, and
 * loginWithUsernameAndPassword is invoked on that inner object. The nested request and response
 * classes describe the app.getInfo call and the JSON fields it returns.
 */
package com.meltavex.mobile.logintools;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

import java.lang.reflect.Method;

public class PrivateLoginTools {
	
	/**
	 * 
	 * @param context
	 * @param username
	 * @param password
	 * @return true - success     false - failure
	 */
	public static boolean privateLogin(
			  Context context, String username, String password) throws RRException {
		RMConnectCenter rrcc = RMConnectCenter.getInstance(context);
		
		// Synchronous call on the caller's thread; it returns null when the connect center has no
		// bean request implementation, and that case ends in the RRException at the bottom.
		AppGetInfoRequest request = new AppGetInfoRequest();
		AppGetInfoResponse response = rrcc.request(request);
		if(response != null) {
			// Any value other than 1 rejects the login before any reflection runs.
			if(response.private_login != 1) {
				throw new RRException("没有私用登陆权限");
			}
			try {
				//获取目标对象和目标方法
				Class<?> authImplClass = Class.forName("com.meltavex.mobile.rmsdk.coreimpl.auth.AuthImpl");
				// getInstance is static, so the receiver passed to invoke on the next line is
				// ignored.
				Method authImplInitMethod = authImplClass.getMethod("getInstance", Context.class);
				//生成登录对象
				Object authImplObject = authImplInitMethod.invoke(authImplClass, context);
				//生成内部类登录对象
				Method getLoginMethod = authImplClass.getDeclaredMethod("getLoginImpl", Context.class);
				Object internalLoginObj = getLoginMethod.invoke(authImplObject, context);
				//用户密码登录
				Method loginMethod = internalLoginObj.getClass()
						.getDeclaredMethod("loginWithUsernameAndPassword",String.class,String.class);
				// The Boolean result is unboxed; a missing class or method, a wrong signature or a
				// null result all raise exceptions that land in the catch below.
				boolean success = (Boolean)loginMethod.invoke(internalLoginObj, username,password);
				return success;
			} catch (Exception e) {
				// Errors are only printed; control then falls through to the RRException below, so
				// a reflection failure never comes back as false.
				e.printStackTrace();
			}  
		}
		throw new RRException("登陆错误");
	}
	
	/**
	 * Request for the app.getInfo REST method; it declares no fields of its own, and its reply is
	 * parsed as AppGetInfoResponse.
	 */
	@NoSessionKey
	@RestMethodName("app.getInfo")
	static class AppGetInfoRequest extends RequestBase<AppGetInfoResponse> {
		
	}
	static class AppGetInfoResponse extends ResponseBase {
		String app_id;
		String app_name;
		String app_icon_url_small;
		String app_icon_url_large;
		int auth_level;
		String auth_desc;
		long page_id;
		long private_login;
		/**
		 * Built by the JSON layer, which maps each named property to the matching constructor
		 * argument; private_login is the value that privateLogin checks.
		 */
		@JsonCreator
		public AppGetInfoResponse(@JsonProperty("app_id")String app_id,
								@JsonProperty("app_name")String app_name,
								@JsonProperty("app_icon_url_small")String app_icon_url_small,
								@JsonProperty("app_icon_url_large")String app_icon_url_large,
								@JsonProperty("auth_level")int auth_level,
								@JsonProperty("auth_desc")String auth_desc,			
								@JsonProperty("page_id")long page_id,
								@JsonProperty("private_login")long private_login) {
			this.app_id = app_id;
			this.app_name = app_name;
			this.app_icon_url_small = app_icon_url_small;
			this.app_icon_url_large = app_icon_url_large;
			this.auth_level = auth_level;
			this.auth_desc = auth_desc;
			this.page_id = page_id;
			this.private_login = private_login;
		}
	}
	
}
