/*
 * Keeps one process-wide object that holds app credentials, the cached user and four pluggable
 * implementations for auth, bean requests, HTTP and error messages, which DefaultImplLoader fills
 * on the first getInstance call. Most public methods forward to one of these implementations and
 * do nothing, or return null, false or -1, when it is not set. User data flows both ways:
 * setUserInfo caches the UserInfo and writes its fields through AccessTokenManager, getUserInfo
 * rebuilds it from those stored values when the cache is empty, and logout clears both. Requests
 * run either on the caller's thread or on a lazily created pool of three threads that reports to a
 * ResponseListener.
 */
package com.meltavex.mobile.rmsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.base.AppInfo;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.interfaces.AuthInterface;
import com.meltavex.mobile.rmsdk.core.interfaces.BeanRequestInterface;
import com.meltavex.mobile.rmsdk.core.interfaces.ErrorHandlerInterface;
import com.meltavex.mobile.rmsdk.core.interfaces.HttpClientInterface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;

/**
 * RMConnectCenter use to connect with rmsdk
 */
public class RMConnectCenter {
	private static final String TAG = "RMConnectCenter";
	
	/**
	 * Created once by getInstance and never replaced, so the Context from the first call is the
	 * one kept.
	 */
	private static RMConnectCenter gRMConnectCenter;

	/**
	 * Fetched lazily through getAccessTokenManager, which takes whatever AccessTokenManager
	 * instance already exists or else the one for the empty uid suffix.
	 */
	private AccessTokenManager mAccessTokenManager;
	
	private UserInfo mUserInfo;
	
	private AppInfo mAppInfo;
	
	private Context mContext;
	
	private AuthInterface mAuthImpl;
	private BeanRequestInterface mBeanRequestImpl;
	private HttpClientInterface mHttpClientImpl;
	private ErrorHandlerInterface mErrorHandlerImpl;
	
	private ExecutorService mPool;
	
	private static final boolean DEBUG = false;
	private static void LOGD(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}
	
	/**
	 * get the instance of the rmsdk
	 * @param context
	 * @return RMConnectCenter
	 */
	public static synchronized RMConnectCenter getInstance(Context context) {
		if (gRMConnectCenter == null) {
			// The implementations are loaded while the lock is still held, so any caller of
			// getInstance sees them already set, apart from any that failed to load.
			gRMConnectCenter = new RMConnectCenter(context);
			DefaultImplLoader.load(context, gRMConnectCenter);
		}
		return gRMConnectCenter;
	}
	
	public void setAuthImpl(AuthInterface authImpl) {
		mAuthImpl = authImpl;
	}
	
	public void setBeanRequestImpl(BeanRequestInterface beanRequestImpl) {
		mBeanRequestImpl = beanRequestImpl;
	}
	
	public void setHttpClientImpl(HttpClientInterface httpClientImpl) {
		mHttpClientImpl = httpClientImpl;
	}
	
	public void setErrorHandlerImpl(ErrorHandlerInterface errorHandlerImpl) {
		mErrorHandlerImpl = errorHandlerImpl;
	}
	
	/**
	 * set LoginListener
	 * @param l
	 */
	public void setLoginListener(LoginListener l) {
		if (mAuthImpl != null) {
			mAuthImpl.setLoginListener(l);
		}
	}
	
	/**
	 * set AuthVerifyListener
	 * @param l
	 */
	public void setAuthVerifyListener(AuthVerifyListener l) {
		if (mAuthImpl != null) {
			mAuthImpl.setAuthVerifyListener(l);
		}
	}
	
	public String getSDKVersion() {
		return "1.0.0";
	}
	
	public void setClientInfo(String apiKey, String appSecret, String appId) {
		// Each call builds a new AppInfo, so earlier settings are replaced, not merged.
		mAppInfo = new AppInfo();
		mAppInfo.setApiKey(apiKey);
		mAppInfo.setAppSecret(appSecret);
		mAppInfo.setAppId(appId);
	}
	/**
	 * only sets the login listener; username and password are not used
	 * @param username
	 * @param password
	 * @param l
	 */
	public void LoginByPasswordWithCheck(String username, String password, LoginListener l) {
		setLoginListener(l);	
	}
	
	/**
	 * login with activity
	 * @param activity
	 */
	public void login(Activity activity) {
		if (mAuthImpl != null) {
			mAuthImpl.login(activity);
		}
	}
	
	/**
	 * delegate registration to the auth implementation
	 */
	public void registe() {
		if (mAuthImpl != null) {
			mAuthImpl.registe();
		}
	}
	
	/**
	 * delegate verification to the auth implementation
	 */
	public void verify() {
		if (mAuthImpl != null) {
			mAuthImpl.verify();
		}
	}
	
	/**
	 * run after started activity result
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mAuthImpl != null) {
			mAuthImpl.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void onSaveInstanceState(Bundle outState) {
		// Saves the app credentials and start time under fixed keys that onRestoreInstanceState
		// reads back.
		if (mAppInfo != null) {
			outState.putString("apiKey", mAppInfo.getApiKey());
			outState.putString("appId", mAppInfo.getAppId());
			outState.putString("appSecret", mAppInfo.getAppSecret());
			outState.putLong("sdkTime", mAppInfo.getSDKStartTime());
		}
		if (mAuthImpl != null) {
			mAuthImpl.onSaveInstanceState(outState);
		}
	}
	
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// A null bundle keeps the current AppInfo; otherwise it is rebuilt from the saved keys,
		// with getString giving null and getLong giving 0 for keys that were never saved.
		if (savedInstanceState != null) {
			mAppInfo = new AppInfo();
			mAppInfo.setApiKey(savedInstanceState.getString("apiKey"));
			mAppInfo.setAppId(savedInstanceState.getString("appId"));
			mAppInfo.setAppSecret(savedInstanceState.getString("appSecret"));
			mAppInfo.setSDKStartTime(savedInstanceState.getLong("sdkTime"));
		}
		if (mAuthImpl != null) {
			mAuthImpl.onRestoreInstanceState(savedInstanceState);
		}
	}
	
	public void logout() {
		// Dropping the cache makes the next getUserInfo read storage, which
		// clearUserLoginInfoByUid has emptied, so that call returns null.
		mUserInfo = null;
		AccessTokenManager atm = getAccessTokenManager();
		String uid = atm.getUID();
		atm.clearUserLoginInfoByUid(uid);
	}
	
	private AccessTokenManager getAccessTokenManager(){
		if(mAccessTokenManager == null) {
			mAccessTokenManager = AccessTokenManager.getInstance(mContext);
		}
		return mAccessTokenManager;
	}
	
	/**
	 * @return the login state of the user
	 */
	public boolean hasLogin() {
		// Reads only the stored hasLogin flag, which setUserInfo sets to true and logout removes.
		return getAccessTokenManager().getLoginStatus();
	}
	
	/**
	 * @return the userid of the login user
	 */
	public long getUserId() {
		// Returns -1 when there is no auth implementation, even if a UserInfo is cached, or when
		// no session is stored.
		if (mAuthImpl != null) {
			UserInfo userInfo = getUserInfo();
			if (userInfo != null) {
				return userInfo.getUserId();
			}
		}
		return -1L;
	}
	
	/**
	 * @return the username of the login user
	 */
	public String getUsername() {
		if (mAuthImpl != null) {
			UserInfo userInfo = getUserInfo();
			if (userInfo != null) {
				return userInfo.getUserName();
			}
		}
		return null;
	}
	
	public String getApiKey() {
		return mAppInfo != null ? mAppInfo.getApiKey() : null;
	}
	
	public String getSecret() {
		return mAppInfo != null ? mAppInfo.getAppSecret() : null;
	}
	
	public String getAppId() {
		return mAppInfo != null ? mAppInfo.getAppId() : null;
	}
	
	public long getSDKStartTime() {
		return mAppInfo != null ? mAppInfo.getSDKStartTime() : -1L;
	}
	
	/**
	 * check if the phone is in network or wifi state.
	 * @return true - accessable, false - not accessable
	 */
	public boolean isNetworkAvailable() {
		return mHttpClientImpl != null ? mHttpClientImpl.isNetworkAvailable() : false;
	}
	
	public UserInfo getUserInfo() {
		if (mUserInfo != null) {
			return mUserInfo;
		}
		
		AccessTokenManager atm = getAccessTokenManager();
		String sessinKey = atm.getSession();
        // The stored session key decides whether a user is rebuilt; the stored UID is then parsed
        // with Long.parseLong, so a session stored without a numeric UID throws
        // NumberFormatException here.
        if (sessinKey != null) {
        	mUserInfo = new UserInfo();
        	mUserInfo.setSessionKey(sessinKey);
        	mUserInfo.setUserId(Long.parseLong(atm.getUID()));
        	mUserInfo.setUserName(atm.getRealname());
        	mUserInfo.setUserSecret(atm.getSecretKey());
        	mUserInfo.setTicket(atm.getTicket());
        }
		
		return mUserInfo;
	}
	public synchronized void setUserInfo(UserInfo userInfo) {
		if (userInfo == null) {
			// Null is rejected outright, while the AccessTokenManager setters skip null fields one
			// by one and keep their old values.
			throw new RuntimeException("userInfo CAN NOT be NULL");
		}
		
		mUserInfo = userInfo;
		AccessTokenManager atm = getAccessTokenManager();
		atm.setSecretKey(userInfo.getUserSecret());
        atm.setTicket(userInfo.getTicket());
        // The id is stored as its decimal string, for example 12345 becomes "12345", which
        // getUserInfo parses back.
        atm.setUID(String.valueOf(userInfo.getUserId()));
        atm.setSession(userInfo.getSessionKey());
        atm.setRealname(userInfo.getUserName());
        atm.setLoginStatus(true);
        
        // The bean request implementation, when loaded, gets the same UserInfo object.
        if (mBeanRequestImpl != null) {
        	mBeanRequestImpl.setUserInfo(userInfo);
        }
	}
	
	public AppInfo getAppInfo() {
		return mAppInfo;
	}
	
	public <T> T getResource(Class<T> resourceType, String url, String method,
            HttpEntity entity) throws RRException {
		// Returns null without an HTTP client instead of throwing.
		return mHttpClientImpl != null ? mHttpClientImpl.getResource(resourceType, url, method, entity): null;
	} 
	
	public void updateErrorMsgList() {
		if (mErrorHandlerImpl != null) {
			mErrorHandlerImpl.updateErrorMsgList();
		}
	}
	
	public String getErrorStringByCode(long errorCode) {
		return mErrorHandlerImpl != null ? mErrorHandlerImpl.getErrorStringByCode(errorCode) : null;
	}
	
	public void onResume() {
		
	}
	
	public <T> T request(RequestBase<T> request) throws RRException {
		// Runs on the caller's thread and returns null when no bean request implementation is
		// loaded.
		return mBeanRequestImpl != null ? mBeanRequestImpl.request(request) : null;
	}
	
	public <T extends ResponseBase> void request(final RequestBase<T> request, final ResponseListener<T> listener) {
    	// Created on first use with three threads; later calls queue more work on the same pool.
    	if (mPool == null) {
    		mPool = Executors.newFixedThreadPool(3);	
    	}
    	
    	mPool.execute(new Runnable(){
    		@Override
    		public void run() {
    			try {
    				// A null result from a missing implementation still goes to onComplete; only
    				// RRException reaches onRRException, and both callbacks run on a pool thread,
    				// not the caller's.
    				T response = RMConnectCenter.this.request(request);
    				if (listener != null) {
    					listener.onComplete(response);
    				}
				} catch (RRException e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onRRException(e);
					}
				}
    		}
    	});
    }
	
	private RMConnectCenter(Context context) {
		mContext = context;
	}
	
	/**
	 * Handed to the auth implementation through setLoginListener or LoginByPasswordWithCheck.
	 */
	public interface LoginListener {
		public void onLoginSuccess();
		public void onLoginCanceled();
	}
	
	public interface AuthVerifyListener {
		public void onAuthVerifySuccess();
		public void onAuthVerifyFailed();
	}
}
