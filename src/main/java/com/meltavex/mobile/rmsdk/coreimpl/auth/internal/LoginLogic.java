/*
 * Implements the sign-in flow behind InternalAuthInterface. init creates the SSO helper, and login
 * and the activity callbacks pass through to it, while initLayout builds a username and password
 * form as the fallback. signIn turns a LoginResponse into a new UserInfo stored in
 * RMConnectCenter; verify, becomeFan and the form button each run their request on a new thread.
 * setContext must come before init, verify and becomeFan, because they look up RMConnectCenter and
 * AuthImpl through mContext.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.coreimpl.auth.AuthImpl;
import com.meltavex.mobile.rmsdk.coreimpl.auth.InternalAuthInterface;

/**
 * 登录逻辑（由InternalAuthInterfaceFactory从assets/authimplement.bin加载）：先尝试单点登录，
 * 不可用时LoginActivity显示本类的用户名密码登录（或注册）界面。
 */
public class LoginLogic implements InternalAuthInterface {

	/**
	 * Set by setContext and used to look up the singletons for every request.
	 */
	private Context mContext;
	private SSO mSSO;
	/**
	 * The activity that hosts the form; onDestory clears it, so onKeyDown stops acting on a
	 * destroyed activity.
	 */
	private Activity mLoginActivity;
	private EditText mUserEdit;
	private EditText mPasswordEdit;
	private TextView mErrorText;
	private Button mLoginButton;

	@Override
	public void setContext(Context context) {
		mContext = context;
	}

	@Override
	public void init(Activity activity) {
		// Requires setContext first, because AuthImpl is looked up with mContext.
		mSSO = new SSO(activity, this);
		mSSO.setLoginListener(AuthImpl.getInstance(mContext).getLoginListener());
	}

	@Override
	public boolean login(int requestCode, String appId, String apikey, String sercret) {
		// Returns false until init has created the SSO helper.
		return mSSO != null && mSSO.login(requestCode, appId, apikey, sercret);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mSSO != null) {
			mSSO.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 在后台取当前会话的用户id和姓名并保存，结果通过AuthVerifyListener通知。
	 */
	@Override
	public boolean verify() {
		// Returns true at once; the real outcome arrives later through the verify listener on the
		// worker thread, and a null listener is skipped.
		new Thread(new Runnable() {
			public void run() {
				RMConnectCenter center = RMConnectCenter.getInstance(mContext);
				RMConnectCenter.AuthVerifyListener l = AuthImpl.getInstance(mContext).getAuthVerifyListener();
				try {
					LoggedInUserResponse r = center.request(new LoggedInUserRequest());
					// If no user is stored, this throws and is reported as a verify failure.
					UserInfo user = center.getUserInfo();
					// Updates the stored user with the server's id and name, then writes it back
					// so RMConnectCenter keeps the change.
					user.setUserId(r.uid);
					user.setUserName(r.name);
					center.setUserInfo(user);
					if (l != null) {
						l.onAuthVerifySuccess();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (l != null) {
						l.onAuthVerifyFailed();
					}
				}
			}
		}).start();
		return true;
	}

	/**
	 * 关注应用的主页，pageId为0时不关注。
	 */
	public void becomeFan(final long pageId) {
		// Negative ids are skipped as well as 0.
		if (pageId <= 0) {
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					// The response is thrown away and failures are only printed, so the caller
					// never learns the outcome.
					RMConnectCenter.getInstance(mContext).request(new BecomeFanRequest(pageId));
				} catch (RRException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 用户名密码登录（同步，须在非UI线程调用），成功后保存会话。
	 */
	public boolean loginWithUsernameAndPassword(String username, String password) {
		try {
			signIn(new LoginRequest(username, password));
			return true;
		} catch (RRException e) {
			// Errors shrink to false; the message and the error code are dropped.
			e.printStackTrace();
			return false;
		}
	}

	private void signIn(LoginRequest request) throws RRException {
		RMConnectCenter center = RMConnectCenter.getInstance(mContext);
		// Server errors arrive as RRException from the request layer; a null result is turned into
		// one as well.
		LoginResponse r = center.request(request);
		if (r == null) {
			throw new RRException("登陆错误");
		}
		// Builds a new UserInfo from the five response fields instead of changing the stored one.
		UserInfo user = new UserInfo();
		user.setSessionKey(r.session_key);
		user.setUserSecret(r.secret);
		user.setUserId(r.uid);
		user.setUserName(r.user_name);
		user.setTicket(r.ticket);
		if (center.getAppInfo() != null) {
			// Restarts the SDK clock at each successful sign-in, provided app info is set.
			center.getAppInfo().setSDKStartTime(System.currentTimeMillis());
		}
		// Stored last, so a failure above leaves the previous session untouched.
		center.setUserInfo(user);
	}

	/**
	 * LoginActivity的界面：用户名、密码、错误提示和登录（带registe时为注册）按钮。
	 */
	@Override
	public void initLayout(final Activity activity) {
		mLoginActivity = activity;
		// The registe extra switches the title, the button text and the request to registration;
		// without it the form logs in.
		final boolean registe = activity.getIntent().getBooleanExtra("registe", false);
		LocalizationUtil strings = LocalizationUtil.getInstance(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// 16dp converted to pixels, e.g. 32 px on a screen with density 2.0.
		int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		TextView title = new TextView(activity);
		title.setText(strings.getString(registe ? "login_registe_title" : "login_title"));
		title.setTextSize(20);
		layout.addView(title);
		mUserEdit = new EditText(activity);
		mUserEdit.setSingleLine(true);
		mUserEdit.setHint(strings.getString("login_username_hint"));
		layout.addView(mUserEdit);
		mPasswordEdit = new EditText(activity);
		mPasswordEdit.setSingleLine(true);
		mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mPasswordEdit.setHint(strings.getString("login_password_hint"));
		layout.addView(mPasswordEdit);
		mErrorText = new TextView(activity);
		mErrorText.setTextColor(0xffcc0000);
		layout.addView(mErrorText);
		mLoginButton = new Button(activity);
		mLoginButton.setText(strings.getString(registe ? "login_registe_button" : "login_button"));
		layout.addView(mLoginButton);
		activity.setContentView(layout);
		mLoginButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The user name is trimmed, but the password is sent exactly as typed.
				final String user = mUserEdit.getText().toString().trim();
				final String password = mPasswordEdit.getText().toString();
				// Disabling the button blocks a second submit while the request runs; the
				// UI-thread callback turns it back on in both outcomes.
				mLoginButton.setEnabled(false);
				mErrorText.setText("");
				new Thread(new Runnable() {
					public void run() {
						String error = null;
						try {
							// RegisterRequest uses the same fields and response type, so a
							// successful registration also signs the user in.
							signIn(registe ? new RegisterRequest(user, password) : new LoginRequest(user, password));
						} catch (RRException e) {
							// Only RRException is caught; its message is shown to the user as it
							// is.
							error = e.getMessage();
						}
						final String message = error;
						// Views may only be changed on the UI thread, hence the switch back.
						activity.runOnUiThread(new Runnable() {
							public void run() {
								mLoginButton.setEnabled(true);
								if (message == null) {
									// On success the login listener is told before the activity
									// closes.
									AuthImpl.getInstance(mContext).getLoginListener().onLoginSuccess();
									activity.finish();
								} else {
									mErrorText.setText(message);
								}
							}
						});
					}
				}).start();
			}
		});
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onDestory() {
		// Dropping the reference stops onKeyDown from finishing a destroyed activity, and the
		// activity is no longer held.
		mLoginActivity = null;
	}

	/**
	 * 返回键取消登录。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is consumed and reported as a cancel; other keys return false so the activity
		// handles them.
		if (keyCode == KeyEvent.KEYCODE_BACK && mLoginActivity != null) {
			AuthImpl.getInstance(mContext).getLoginListener().onLoginCanceled();
			mLoginActivity.finish();
			return true;
		}
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle xOutState) {
		// Only the SSO helper's state is saved here.
		if (mSSO != null) {
			mSSO.onSaveInstanceState(xOutState);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle xSavedInstanceState) {
		if (mSSO != null && xSavedInstanceState != null) {
			mSSO.onRestoreInstanceState(xSavedInstanceState);
		}
	}

	/**
	 * Sent without a session key, so BeanRequestImpl signs it with the app secret; user and
	 * password go out as parameters.
	 */
	@NoSessionKey
	@RestMethodName("auth.login")
	static class LoginRequest extends RequestBase<LoginResponse> {
		@RequiredParam("user")
		private String user;
		@RequiredParam("password")
		private String password;

		LoginRequest(String user, String password) {
			this.user = user;
			this.password = password;
		}
	}

	@NoSessionKey
	@RestMethodName("auth.register")
	static class RegisterRequest extends LoginRequest {
		RegisterRequest(String user, String password) {
			super(user, password);
		}
	}

	/**
	 * Built by JsonMapper through the annotated constructor; missing keys give null strings and a
	 * uid of 0.
	 */
	static class LoginResponse extends ResponseBase {
		String session_key;
		String secret;
		long uid;
		String user_name;
		String ticket;

		@JsonCreator
		LoginResponse(@JsonProperty("session_key") String session_key, @JsonProperty("secret") String secret,
				@JsonProperty("uid") long uid, @JsonProperty("user_name") String user_name,
				@JsonProperty("ticket") String ticket) {
			this.session_key = session_key;
			this.secret = secret;
			this.uid = uid;
			this.user_name = user_name;
			this.ticket = ticket;
		}
	}

	/**
	 * Requires a logged-in session; its response supplies the id and name that verify stores.
	 */
	@NeedSessionKey
	@RestMethodName("users.getLoggedInUser")
	static class LoggedInUserRequest extends RequestBase<LoggedInUserResponse> {
	}

	static class LoggedInUserResponse extends ResponseBase {
		long uid;
		String name;

		@JsonCreator
		LoggedInUserResponse(@JsonProperty("uid") long uid, @JsonProperty("name") String name) {
			this.uid = uid;
			this.name = name;
		}
	}

	@NeedSessionKey
	@RestMethodName("pages.becomeFan")
	static class BecomeFanRequest extends RequestBase<BecomeFanResponse> {
		/**
		 * Sent as page_id; a primitive long is never null, so the required check always passes.
		 */
		@RequiredParam("page_id")
		private long pageId;

		BecomeFanRequest(long pageId) {
			this.pageId = pageId;
		}
	}

	/**
	 * Only the numeric result is read, and becomeFan ignores it.
	 */
	static class BecomeFanResponse extends ResponseBase {
		int result;

		@JsonCreator
		BecomeFanResponse(@JsonProperty("result") int result) {
			this.result = result;
		}
	}
}
