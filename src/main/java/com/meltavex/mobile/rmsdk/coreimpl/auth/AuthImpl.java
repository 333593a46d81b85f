/*
 * Singleton entry point for login that hands the work to an implementation obtained from
 * InternalAuthInterfaceFactory. login() passes the app id, API key and secret from RMConnectCenter
 * to that implementation and opens LoginActivity when it returns false; registe() opens the same
 * screen with a "registe" extra. Callers register their own listeners, while getLoginListener()
 * hands out a proxy that refreshes RMConnectCenter's error list before forwarding success.
 * Activity results and saved or restored state go straight to the implementation.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.interfaces.AuthInterface;

public class AuthImpl implements AuthInterface {

	private static final String TAG = "AuthImpl";
	private static final boolean DEBUG = false;
	private static AuthImpl mInstance;
	private Context mContext;
	private InternalAuthInterface mInternalAuthImpl;
	private RMConnectCenter.LoginListener mLoginListener;
	private RMConnectCenter.AuthVerifyListener mAuthVerifyListener;
	private RMConnectCenter mRMConnectCenter;
	private AuthImpl(Context context){
		mContext = context;
		mRMConnectCenter = RMConnectCenter.getInstance(context);
		mInternalAuthImpl = InternalAuthInterfaceFactory.getInstance(context);
		mInternalAuthImpl.setContext(context);
	}
	
	/**
	 * The context from the first call is kept; contexts passed on later calls are ignored.
	 */
	public static AuthImpl getInstance(Context context){
		if(mInstance == null){
			mInstance = new AuthImpl(context);
		}
		return mInstance;
	}
	public Object getLoginImpl(Context context) {
		return mInternalAuthImpl;
	}

	@Override
	public void login(Activity activity) {
		
		
		// init must reach the implementation with the current activity before its login is asked
		// to start.
		mInternalAuthImpl.init(activity);
		
		// The fixed code 1 goes to the implementation, and onActivityResult forwards every result
		// unfiltered, so matching request codes is left to the implementation.
		int requestCode = 1;
		String appId = mRMConnectCenter.getAppId();
		String apikey = mRMConnectCenter.getApiKey();
		String secretKey = mRMConnectCenter.getSecret();
		if(!mInternalAuthImpl.login(requestCode, appId, apikey, secretKey)){
			// Fall back to the built-in login screen
			login();
		}
	}

	@Override
	public void logout() {

	}

	
	@Override
	public void registe() {
		
		Intent i = new Intent(mContext, LoginActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required by Android when starting an activity from a context
		// that may not be an Activity, as mContext can be.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("registe", true);
		mContext.startActivity(i);

	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mInternalAuthImpl.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean hasLogin() {
		return false;
	}

	public void login() {
		Intent i = new Intent(mContext, LoginActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);

	}

	
	@Override
	public void setLoginListener(RMConnectCenter.LoginListener loginListener) {
		mLoginListener = loginListener;
		
	}

	
	@Override
	public boolean verify() {
		return mInternalAuthImpl.verify();
	}

	/**
	 * Returns the wrapping proxy rather than the caller's listener, so every reported success also
	 * triggers updateErrorMsgList.
	 */
	public RMConnectCenter.LoginListener getLoginListener(){
		return mProxy;
	}
	
	/**
	 * The null checks let login events arrive before, or without, setLoginListener ever being
	 * called.
	 */
	private RMConnectCenter.LoginListener mProxy = new RMConnectCenter.LoginListener() {
		
		@Override
		public void onLoginSuccess() {
			mRMConnectCenter.updateErrorMsgList();
			if(mLoginListener != null){
				mLoginListener.onLoginSuccess();
			}
			
		}
		
		@Override
		public void onLoginCanceled() {
			if(mLoginListener != null){
				mLoginListener.onLoginCanceled();
			}
			
		}
	};

	@Override
	public void setAuthVerifyListener(
			com.meltavex.mobile.rmsdk.core.RMConnectCenter.AuthVerifyListener authVerifyListener) {
		mAuthVerifyListener = authVerifyListener;
	}
	public RMConnectCenter.AuthVerifyListener getAuthVerifyListener(){
		return mAuthVerifyListener;
	
	}

	private static void LOGD(String msg) {
	}

	@Override
	public void onRestoreInstanceState(Bundle xSavedInstanceState) {
		mInternalAuthImpl.onRestoreInstanceState(xSavedInstanceState);
		
	}

	@Override
	public void onSaveInstanceState(Bundle xOutState) {
		mInternalAuthImpl.onSaveInstanceState(xOutState);
		
	}
}
