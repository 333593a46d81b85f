/*
 * Launches an external single-sign-on activity, but only after checking that the app resolving it
 * is signed with a fixed expected certificate. It then handles that activity's result by
 * decrypting the returned user secret, storing the session data in the connect center and
 * notifying the listener. login must run first, because it records the request code and client
 * secret key that onActivityResult uses to match and decrypt the result. Those two fields are also
 * written to and read from a Bundle so they survive activity recreation.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;

/**
 * 单点登录相关工作类，包括App签名验证、单点登录、结果数据传递、解密等相关操作。
 */
public class SSO {

	private static final String TAG = "SSO";
	// sso所属包相关信息
	protected static final String SSO_PACKAGE_NAME = "com.meltavex.mobile.android";
	protected static final String SSO_CLASS_NAME = "com.meltavex.mobile.android.sso.SSO_WelcomeScreen";
	// 参数名称
	private static final String INTENT_REQUEST_KEY_APIKEY = "apikey";
	protected static final String INTENT_REQUEST_KEY_APPID = "appid";
	protected static final String INTENT_REQUEST_KEY_SECRETKEY = "secretkey";
	
	// SSO返回数据参数名称
	protected static final String INTENT_RESPONSE_KEY_APPID = "appid";
	protected static final String INTENT_RESPONSE_KEY_SESSIONKEY = "sessionKey";
	protected static final String INTENT_RESPONSE_KEY_USER_SECRETKEY = "userSecretKey";
	protected static final String INTENT_RESPONSE_KEY_PAGEID = "page_id";

	/**
	 * Compared by exact string equality with Signature.toCharsString of each signature of the
	 * resolving package, so it must stay in that same hex text form.
	 */
	private static final String RR_APP_SIGNATURE = "3082023e308201a702044b85da7d300d06092a864886f70d01010405003065310b300906035504061302434e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310c300a060355040a13036f706931133011060355040b130a72656e72656e2e636f6d310f300d0603550403130672656e72656e3020170d3130303232353032303334315a180f32303634313132383032303334315a3065310b300906035504061302434e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310c300a060355040a13036f706931133011060355040b130a72656e72656e2e636f6d310f300d0603550403130672656e72656e30819f300d06092a864886f70d010101050003818d0030818902818100e21721992472cccca98841c6087b732b03045240e1ba2f0102888d8346305c2f032cf874feca6a39461026ceaf6cf637b94e76f9d02812236c1d645073ec87cf17e55068c8155acd2c920ba1d192a5731883fcfa382fea62a45c8d7790291b085fc7d4e6358a5799b0e752aa10d7560651a705e6909ae49cb4a078c064fcf8950203010001300d06092a864886f70d010104050003818100726d02419a0a9b413d0c8af0dec12b0e1541b57e8536840e223081f971750d41a493e8968c1f3f32da9e0e85f10e65a0ed11b0e0c61afc51aa49c89a5ad549136d960862108aade918726465da15f24e0adf71c84d370d289b349e4ab35262a8cbd50e05acd6fbed092c2200e79fa0dc2cfa539ace46525f7772766f3524d0c9";
	
	// 调试标志
	private static final boolean DEBUG = false;
	
	// 全局context对象
	private Context mContext;
	
	// 与登录逻辑中的部分信息交互，比如完成成为粉丝更新等逻辑是在登录逻辑中的成员执行
	private LoginLogic mLoginLogic;
	
	// 应用的secret key，用于解密返回的用户密钥
	private String mClientSecretKey;
	
	// 登录回调
	private RMConnectCenter.LoginListener mLoginListener;
	
	// 单点登录开启activity时的请求码
	private int mRequestCode;
	
	/**
	 * The context must be an Activity for login to launch anything, and it is also used to resolve
	 * the package and reach the connect center singleton.
	 */
	public SSO(Context context, LoginLogic loginLogic) {
		this.mContext = context;
		this.mLoginLogic = loginLogic;
	}

	/**
	 * @return the requestCode
	 */
	public int getRequestCode() {
		return mRequestCode;
	}

	/**
	 * @param loginListener the loginListener to set
	 */
	public void setLoginListener(RMConnectCenter.LoginListener loginListener) {
		this.mLoginListener = loginListener;
	}
	
	/**
	 * 单点登录操作
	 */
	public boolean login(int requestCode, final String appId, final String apiKey, final String secretKey) {
		boolean result;
		
		// 创建Intent数据
		Intent intent = new Intent();
		intent.setClassName(SSO_PACKAGE_NAME, SSO_CLASS_NAME);
		intent.putExtra(INTENT_REQUEST_KEY_APPID, appId);
		intent.putExtra(INTENT_REQUEST_KEY_APIKEY, apiKey);
		intent.putExtra(INTENT_REQUEST_KEY_SECRETKEY, secretKey);

		// 重设登录回调的请求码标志
		mRequestCode = requestCode;
		// Kept so onActivityResult can decrypt the user secret, since the result intent carries it
		// encrypted.
		mClientSecretKey = secretKey;
		
		// 进行单点登录操作，先需要校验App签名，然后开启新activity并传递相关信息
		result = validateAppSignatureForIntent(mContext, intent, RR_APP_SIGNATURE) && startActivityForResult(intent);
		
		return result;
	}

	/**
	 * 处理单点登录之后的结果activity的回调
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LOGD("[[SSO]] =======on activity result========");
		LOGD("[[SSO]] =====request code = " + requestCode + " result code = "
				+ resultCode + " data = " + data);

		// 处理注册activity的返回数据
		if (requestCode == mRequestCode) {
			LOGD("[[SSO]] result ok");
			switch (resultCode) {
			case Activity.RESULT_OK:
				// 登录成功
				if (data != null) {
					// 获取返回参数的sessionKey及secretkey
					String appId = data.getStringExtra(INTENT_RESPONSE_KEY_APPID);
					String appSessionKey = data
							.getStringExtra(INTENT_RESPONSE_KEY_SESSIONKEY);
					String clientSecretKey = data
							.getStringExtra(INTENT_RESPONSE_KEY_USER_SECRETKEY);
					// A missing page id yields 0, which is still passed to becomeFan below.
					long pageId = data
							.getLongExtra(INTENT_RESPONSE_KEY_PAGEID, 0L) ;
					LOGD("AppId:" + appId + ", SessionKey:"
							+ appSessionKey + ", userSecretKey:"
							+ clientSecretKey
							+ "pageId:" + pageId);
					
					// 用应用的secret key解密用户密钥，失败时保留原值
					try {
						// Depends on mClientSecretKey having been set by login or
						// onRestoreInstanceState; if it is still null, the outcome is up to
						// Decrypt.
						clientSecretKey = EncryptUtils.Decrypt(clientSecretKey, mClientSecretKey);
					} catch (Exception e) {
						e.printStackTrace();
					}
					LOGD("AppId:" + appId + ", SessionKey:"
							+ appSessionKey + ", userSecretKey:"
							+ clientSecretKey);
					
					// 将登录结果信息保存
					UserInfo userInfo = new UserInfo();
					userInfo.setSessionKey(appSessionKey);
					userInfo.setUserSecret(clientSecretKey);
					RMConnectCenter connectCenter = RMConnectCenter.getInstance(mContext);
					// The start time and user info are set before verify, so verify sees the new
					// session; becomeFan and the success callback run only after that.
					connectCenter.getAppInfo().setSDKStartTime(System.currentTimeMillis());
					connectCenter.setUserInfo(userInfo);
					connectCenter.verify();
					
					// 成为粉丝
					mLoginLogic.becomeFan(pageId);
					LOGD("[[SSO]] =======becomeFan========");
					// 触发登录成功回调
					if (mLoginListener != null) {
						mLoginListener.onLoginSuccess();
					}
				}
				break;
			case Activity.RESULT_CANCELED:
				// 登录取消
				if (mLoginListener != null) {
					mLoginListener.onLoginCanceled();
				}
				break;
			}
		}
	}

	/**
	 * Launches with mRequestCode, so login must assign it first; a non-Activity context or a
	 * thrown launch exception both yield false without rethrowing.
	 */
	private boolean startActivityForResult(Intent intent) {
		// Context不是Activity或启动activity出现异常时返回false
		boolean result;
		try {
			if (mContext instanceof Activity) {
				((Activity) mContext).startActivityForResult(intent,
						mRequestCode);
				result = true;
			} else {
				LOGD("[[SSO]]: Context MUST BE ACTIVITY to use SSO!!!");
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LOGD("start activity "
					+ intent.getComponent().getClassName()
					+ " error " + e.getMessage());
			result = false;
		}
		return result;
	}

	/**
	 * 校验处理该intent的应用的签名是否与给定签名一致
	 */
	@SuppressWarnings("deprecation")
	private boolean validateAppSignatureForIntent(Context context, Intent intent, String signature) {
		// Stays false unless at least one signature of the resolving package matches.
		boolean result = false;

		// Flags 0 asks only which installed activity would handle this explicit component; the
		// result is null when no package provides it.
		ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(
				intent, 0);
		if (resolveInfo != null) {
			String packageName = resolveInfo.activityInfo.packageName;
			PackageInfo packInfo;
			try {
				packInfo = context.getPackageManager().getPackageInfo(
						packageName, PackageManager.GET_SIGNATURES);
			} catch (PackageManager.NameNotFoundException e) {
				result = false;
				LOGD("obtain package info exception:" + e.getMessage());
				return result;
			}

			// A single matching signature among the package's signatures is enough to accept it.
			for (Signature singnature : packInfo.signatures) {
				String sig = singnature.toCharsString();
				if (sig.equals(signature)) {
					result = true;
					break;
				}
			}
		} else {
			// getComponent is non-null here because login set an explicit class name on the
			// intent.
			LOGD("className:" + intent.getComponent().getClassName()
					+ "resolve info is null");
		}
		return result;
	}
	/**
	 * Since DEBUG is a false constant, none of these messages are logged, including the ones that
	 * print session and secret values.
	 */
	private static final void LOGD(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}

	/**
	 * savedInstanceState must be non-null; absent keys restore as null and 0, after which a
	 * pending result would not match a real request code.
	 */
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		mClientSecretKey = savedInstanceState.getString("clientSecretKey");
		mRequestCode = savedInstanceState.getInt("requestCode");
	}

	public void onSaveInstanceState(Bundle outState) {
		// Saves the same two values that onActivityResult needs, so a result arriving after
		// recreation can still be matched and decrypted.
		outState.putString("clientSecretKey", mClientSecretKey);
		outState.putInt("requestCode", mRequestCode);
	}

}
