package com.meltavex.mobile.rmsdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meltavex.mobile.logintools.PrivateLoginTools;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.coreimpl.auth.LoginActivity;
import com.meltavex.mobile.rmsdk.feed.PublishFeedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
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
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		server = SdkTestSupport.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		center = RMConnectCenter.getInstance(activity);
		center.setClientInfo(ApiStubServer.GAME_API_KEY, ApiStubServer.GAME_SECRET, ApiStubServer.GAME_APP_ID);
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
		ApiStubServer.User user = server.addUser("xiaoming", "pw123");
		ActivityController<LoginActivity> login = openLoginScreen();
		SdkTestSupport.submitLogin(login.get(), "xiaoming", "pw123");
		SdkTestSupport.waitFor(() -> !events.isEmpty());

		assertEquals("[success]", events.toString());
		assertTrue(login.get().isFinishing());
		assertTrue(center.hasLogin());
		assertEquals(user.id, center.getUserId());
		assertEquals("xiaoming", center.getUsername());

		center.logout();
		assertFalse(center.hasLogin());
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
		TextView error = SdkTestSupport.find(login.get().findViewById(android.R.id.content), TextView.class, 1);
		SdkTestSupport.waitFor(() -> error.getText().length() > 0);

		assertEquals("用户名或密码错误", error.getText().toString());
		assertFalse(login.get().isFinishing());
		assertFalse(center.hasLogin());
		assertTrue(events.isEmpty());
	}

	@Test
	public void privateLoginOnlyWhenTheAppIsGrantedIt() throws Exception {
		server.addUser("xiaoming", "pw123");
		server.addApp("trusted_key", "trusted_secret", "42", true);
		center.setClientInfo("trusted_key", "trusted_secret", "42");

		assertFalse(PrivateLoginTools.privateLogin(activity, "xiaoming", "bad"));
		assertFalse(center.hasLogin());
		assertTrue(PrivateLoginTools.privateLogin(activity, "xiaoming", "pw123"));
		assertEquals("xiaoming", center.getUsername());
	}

	/** login() without the outside login app falls back to LoginActivity. */
	private ActivityController<LoginActivity> openLoginScreen() {
		center.login(activity);
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(LoginActivity.class, started).setup();
	}
}
