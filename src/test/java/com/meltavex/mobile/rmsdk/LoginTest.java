/*
 * Exercises the SDK's login flows under Robolectric against ApiStubServer: password login through
 * LoginActivity, a refused password, private login, registration, the screen's state hand-off, a
 * logic load that fails, and SSO through an installed login app. setUp starts the server, gives
 * RMConnectCenter the game's client info, and records each login callback as a string in events,
 * which most tests then compare against or wait on. Tests that need the login screen get it from
 * openLoginScreen, which calls login() and builds LoginActivity from the intent that call fired.
 * tearDown stops the server after each test.
 */
package com.meltavex.mobile.rmsdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import com.meltavex.mobile.logintools.PrivateLoginTools;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.coreimpl.auth.InternalAuthInterfaceFactory;
import com.meltavex.mobile.rmsdk.coreimpl.auth.LoginActivity;
import com.meltavex.mobile.rmsdk.coreimpl.auth.internal.SSO;
import com.meltavex.mobile.rmsdk.feed.PublishFeedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import stubserver.ApiStubServer;

/** S2: log in through LoginActivity (LoginLogic's screen) against the stand-in, then log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private ApiStubServer server;
	private Activity activity;
	private RMConnectCenter center;
	/**
	 * Login callbacks in arrival order, as "success" or "canceled"; tests compare its toString, so
	 * "[success]" means exactly one success and nothing else.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		server = SdkTestSupport.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		center = RMConnectCenter.getInstance(activity);
		center.setClientInfo(ApiStubServer.GAME_API_KEY, ApiStubServer.GAME_SECRET, ApiStubServer.GAME_APP_ID);
		// The listener is set before any test starts a login, so no callback can be missed.
		center.setLoginListener(new RMConnectCenter.LoginListener() {
			public void onLoginSuccess() {
				events.add("success");
			}

			public void onLoginCanceled() {
				events.add("canceled");
			}
		});
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void loginThroughLoginActivityThenLogout() throws Exception {
		// addUser returns the server-side record whose id the SDK must end up holding.
		ApiStubServer.User user = server.addUser("xiaoming", "pw123");
		ActivityController<LoginActivity> login = openLoginScreen();
		SdkTestSupport.submitLogin(login.get(), "xiaoming", "pw123");
		// The login answer comes on another thread, so the test waits until the listener has fired
		// before asserting anything.
		SdkTestSupport.waitFor(() -> !events.isEmpty());

		assertEquals("[success]", events.toString());
		// A successful login closes the login screen.
		assertTrue(login.get().isFinishing());
		assertTrue(center.hasLogin());
		assertEquals(user.id, center.getUserId());
		assertEquals("xiaoming", center.getUsername());

		center.logout();
		assertFalse(center.hasLogin());
		// After logout a request needing a session must throw RRException with error code -1;
		// fail() catches the case where it goes through.
		try {
			center.request(new PublishFeedRequest.Builder("t", "c", "http://x").create());
			fail();
		} catch (RRException e) {
			assertEquals(-1, e.getErrorCode());
		}
	}

	@Test
	public void wrongPasswordShowsServerErrorAndStaysLoggedOut() throws Exception {
		server.addUser("xiaoming", "pw123");
		ActivityController<LoginActivity> login = openLoginScreen();
		SdkTestSupport.submitLogin(login.get(), "xiaoming", "wrong");
		// The error label is the TextView that find returns for index 1 under the content root;
		// the wait is needed because the server's answer arrives asynchronously.
		TextView error = SdkTestSupport.find(login.get().findViewById(android.R.id.content), TextView.class, 1);
		SdkTestSupport.waitFor(() -> error.getText().length() > 0);

		// The server's own message is shown unchanged, and the screen stays open for another try.
		assertEquals("用户名或密码错误", error.getText().toString());
		assertFalse(login.get().isFinishing());
		assertFalse(center.hasLogin());
		assertTrue(events.isEmpty());
	}

	@Test
	public void privateLoginOnlyWhenTheAppIsGrantedIt() throws Exception {
		server.addUser("xiaoming", "pw123");
		// The last argument of addApp grants this app private login; the client info is then
		// switched to that app.
		server.addApp("trusted_key", "trusted_secret", "42", true);
		center.setClientInfo("trusted_key", "trusted_secret", "42");

		// A bad password returns false and leaves no session before the good one logs in.
		assertFalse(PrivateLoginTools.privateLogin(activity, "xiaoming", "bad"));
		assertFalse(center.hasLogin());
		assertTrue(PrivateLoginTools.privateLogin(activity, "xiaoming", "pw123"));
		assertEquals("xiaoming", center.getUsername());
	}

	@Test
	public void registeCreatesTheAccountAndLogsIn() throws Exception {
		// registe() starts an activity instead of logging in; the started intent is rebuilt as a
		// LoginActivity to drive the form.
		center.registe();
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		LoginActivity registe = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
		SdkTestSupport.submitLogin(registe, "newcomer", "pw9");
		SdkTestSupport.waitFor(() -> !events.isEmpty());

		assertEquals("newcomer", center.getUsername());
		// The id the SDK holds must match the account the server created, checked by logging in to
		// the server directly with the same credentials.
		assertEquals(center.getUserId(), server.login("newcomer", "pw9",
				Collections.singletonMap("api_key", ApiStubServer.GAME_API_KEY)).user.id);
	}

	/** The login screen hands its results and saved state on to the login logic. */
	@Test
	public void loginScreenPassesResultsAndStateToTheLogic() {
		ActivityController<LoginActivity> login = openLoginScreen();
		Bundle state = new Bundle();
		// Saving state must record requestCode 1, the code the screen's result comes back with.
		login.saveInstanceState(state);
		assertEquals(1, state.getInt("requestCode"));
		// A canceled result for request code 1 reaches the login listener as a cancel.
		shadowOf(login.get()).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
		assertEquals("[canceled]", events.toString());
	}

	/** Restored in a new process whose copy of the login logic can't be written, the screen closes. */
	@Test
	public void loginScreenClosesWhenItsLogicCannotBeLoaded() throws Exception {
		center.login(activity);
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		// Clearing the cached auth interface makes the restored screen load its logic afresh, as
		// in a new process.
		ReflectionHelpers.setStaticField(InternalAuthInterfaceFactory.class, "mAuthInterface", null);
		File dex = activity.getDir("dex", 0);
		// The dex directory is emptied and replaced by a plain file, so the logic's copy has
		// nowhere to be written; the assert checks the swap worked.
		for (File f : dex.listFiles()) {
			f.delete();
		}
		assertTrue(dex.delete() && dex.createNewFile());
		try {
			assertTrue(Robolectric.buildActivity(LoginActivity.class, started).create().get().isFinishing());
		} finally {
			// Removed in finally so a failed assert does not leave the plain file in place.
			dex.delete();
		}
	}

	/** SSO hands the app secret only to the login app signed with the provider's certificate. */
	@Test
	public void ssoOnlyWithTheGenuineLoginApp() throws Exception {
		// A login app with another signature is ignored: login falls back to LoginActivity.
		installLoginApp("3082ffff");
		assertEquals(LoginActivity.class.getName(), openLoginScreen().get().getClass().getName());

		// With the signature read from SSO's own constant, login goes to the app's welcome screen
		// and passes it the game secret.
		installLoginApp(ReflectionHelpers.getStaticField(SSO.class, "RR_APP_SIGNATURE"));
		center.login(activity);
		Intent sso = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.meltavex.mobile.android.sso.SSO_WelcomeScreen", sso.getComponent().getClassName());
		assertEquals(ApiStubServer.GAME_SECRET, sso.getStringExtra("secretkey"));

		// the login app answers with a session and the user secret encrypted with the app secret
		ApiStubServer.User user = server.addUser("xiaoming", "pw123");
		ApiStubServer.Session session = server.login("xiaoming", "pw123",
				Collections.singletonMap("api_key", ApiStubServer.GAME_API_KEY));
		// The reply is built as the login app would: the user secret is AES-encrypted under the
		// 16-byte MD5 digest of the game secret, then Base64-encoded without line breaks.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5")
				.digest(ApiStubServer.GAME_SECRET.getBytes("UTF-8")), "AES"));
		Intent result = new Intent().putExtra("sessionKey", session.key).putExtra("userSecretKey",
				Base64.encodeToString(cipher.doFinal(session.secret.getBytes("UTF-8")), Base64.NO_WRAP));
		// Delivered to the center directly with request code 1, as the activity would forward it.
		center.onActivityResult(1, Activity.RESULT_OK, result);

		assertEquals("[success]", events.toString());
		// The success callback fires at once but the user id is filled in later, so the test waits
		// for it.
		SdkTestSupport.waitFor(() -> center.getUserId() == user.id);
		assertEquals("xiaoming", center.getUsername());
	}

	/**
	 * Registers the login app's package with a single signature plus its SSO welcome activity, so
	 * the SDK can find both when it checks the signature and resolves the screen.
	 */
	private void installLoginApp(String signature) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.meltavex.mobile.android";
		info.signatures = new Signature[] {new Signature(signature)};
		shadowOf(activity.getPackageManager()).installPackage(info);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
				new ComponentName(info.packageName, "com.meltavex.mobile.android.sso.SSO_WelcomeScreen"));
	}

	/** login() without the outside login app falls back to LoginActivity. */
	private ActivityController<LoginActivity> openLoginScreen() {
		center.login(activity);
		// login() starts the screen through the application, so the intent is read from there and
		// checked to target LoginActivity before the activity is built from it.
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(LoginActivity.class, started).setup();
	}
}
