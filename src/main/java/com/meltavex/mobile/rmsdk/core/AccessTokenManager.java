/*
 * Stores the logged-in user's session, ticket, uid, secret key and real name in a private
 * SharedPreferences file, passing each string through encrypt before writing and decrypt after
 * reading. The file name is a fixed prefix plus the uid given at construction. One static instance
 * is kept: the uid-taking getInstance replaces it when the stored UID differs from the requested
 * one, and the no-uid variant reuses whatever instance already exists. The preferences and a
 * single editor are opened once in init, and every setter writes through that editor and commits
 * at once.
 */
package com.meltavex.mobile.rmsdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

class AccessTokenManager {
	private static final String TAG = "AccessTokenManager";
	
	private static final String RENREN_SDK_CONFIG = "renren_sdk_config";
	private static final String RENREN_SDK_SESSION = "session";
	private static final String RENREN_SDK_TICKET = "ticket";
	private static final String RENREN_SDK_UID = "uid";
	private static final String RENREN_SDK_SECRET_KEY = "secret_key";
	private static final String RENREN_SDK_HASLOGIN = "haslogin";
	private static final String RENREN_SDK_REAL_NAME = "real_name";

	private Context mContext;
	/**
	 * Static: each constructor call overwrites it for every instance, and clearUserLoginInfoByUid
	 * uses it to pick the file.
	 */
	private static String mUid;
	private SharedPreferences mSP;
	private Editor mEditor;

	private static AccessTokenManager gAccessTokenManager;
	
	private static final boolean DEBUG = false;
	private static final void LOGD(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}
	
	public static AccessTokenManager getInstance(Context context,String Uid) {
		if (gAccessTokenManager == null) {
			gAccessTokenManager = new AccessTokenManager(context,Uid);
		} else {
			// Compares with the decrypted UID in the current instance's file; when that file holds
			// no UID, this yields null, equals returns false, and a new instance is built.
			if(Uid.equals(gAccessTokenManager.getUID())) {
				// same user, keep the current instance
			} else {
				gAccessTokenManager = new AccessTokenManager(context, Uid);
			}
		}
		return gAccessTokenManager;
	}
	
	public static AccessTokenManager getInstance(Context context) {
		if (gAccessTokenManager == null) {
			gAccessTokenManager = new AccessTokenManager(context,null);
		}
		return gAccessTokenManager;
	}
	
	public void clearUserLoginInfoByUid(String uid){
		// The uid argument is not read; the file name comes from the static mUid, with null
		// treated as empty, as in init.
		if(mUid==null) mUid ="";
		SharedPreferences sp = mContext.getSharedPreferences(RENREN_SDK_CONFIG + mUid, Context.MODE_PRIVATE);
		
		Editor editor = sp.edit();
		editor.remove(RENREN_SDK_SESSION);
		editor.remove(RENREN_SDK_TICKET);
		editor.remove(RENREN_SDK_UID);
		editor.remove(RENREN_SDK_SECRET_KEY);
		editor.remove(RENREN_SDK_HASLOGIN);
		editor.remove(RENREN_SDK_REAL_NAME);
		// Removing hasLogin makes getLoginStatus report false afterwards, because its default is
		// false.
		editor.commit();
	}
	
	public void setSession(String session) {
		// A null value is skipped, so the previously stored value stays; the other string setters
		// follow the same rule.
		if (session == null) {
		} else {
			mEditor.putString(AccessTokenManager.RENREN_SDK_SESSION, encrypt(session));
			mEditor.commit();
		}
	}
	
	public String getSession() {
		return decrypt(mSP.getString(AccessTokenManager.RENREN_SDK_SESSION, null));
	}
	
	public void setTicket(String ticket) {
		if (ticket == null) {
		} else {
			mEditor.putString(AccessTokenManager.RENREN_SDK_TICKET, encrypt(ticket));
			mEditor.commit();
		}
	}
	
	public String getTicket() {
		return decrypt(mSP.getString(AccessTokenManager.RENREN_SDK_TICKET, null));
	}
	
	public void setUID(String uid) {
		if (uid == null) {
		} else {
			mEditor.putString(AccessTokenManager.RENREN_SDK_UID, encrypt(uid));
			mEditor.commit();
		}
	}
	
	public String getUID() {
		return decrypt(mSP.getString(AccessTokenManager.RENREN_SDK_UID, null));
	}
	
	public void setSecretKey(String secretKey) {
		if (secretKey == null) {
		} else {
			mEditor.putString(AccessTokenManager.RENREN_SDK_SECRET_KEY, encrypt(secretKey));
			mEditor.commit();
		}
	}
	
	public String getSecretKey() {
		return decrypt(mSP.getString(AccessTokenManager.RENREN_SDK_SECRET_KEY, null));
	}
	
	public String getRealname() {
		return decrypt(mSP.getString(AccessTokenManager.RENREN_SDK_REAL_NAME, null));
	}
	
	public void setRealname(String realname) {
		if (realname == null) {
			
		} else {
			mEditor.putString(AccessTokenManager.RENREN_SDK_REAL_NAME, encrypt(realname));
			mEditor.commit();
		}
	}
	
	public void setLoginStatus(boolean hasLogin) {
		mEditor.putBoolean(AccessTokenManager.RENREN_SDK_HASLOGIN, hasLogin);
		mEditor.commit();
	}
	
	public Boolean getLoginStatus() {
		boolean jsonArray = mSP.getBoolean(RENREN_SDK_HASLOGIN,false);
		return jsonArray;
	}

	private String encrypt(String msg) {
		// 密钥
		String encryptTKey = "YOUR_16_CHAR_KEY";
		String orig = null;
		try {
			// On any exception the result stays null, and putString with null then removes the
			// key.
			orig = EncryptUtils.Encrypt(msg, encryptTKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orig;
	}

	private String decrypt(String msg) {
		// 密钥
		String encryptTKey = "YOUR_16_CHAR_KEY";
		String orig = null;
		try {
			// A missing key gives null without calling Decrypt; a decryption failure also gives
			// null.
			if (msg != null) {
				orig = EncryptUtils.Decrypt(msg, encryptTKey);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orig;
	}
	
	private void init() {
		// A null uid maps to an empty suffix, so the no-uid getInstance uses the bare prefix as
		// the file name.
		if(mUid==null) mUid ="";
		mSP = mContext.getSharedPreferences(RENREN_SDK_CONFIG + mUid, Context.MODE_PRIVATE);
		mEditor = mSP.edit();
	}

	private AccessTokenManager(Context context, String Uid) {
		mContext = context;
		mUid = Uid;
		init();
	}
}
