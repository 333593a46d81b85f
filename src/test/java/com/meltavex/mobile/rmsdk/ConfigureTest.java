/*
 * Robolectric check that configuring the connect center with the game's api key, secret and app id
 * makes each SDK part usable. It covers the network check, error-string lookup by code, a signed
 * private-login call that the stub server refuses, and the register entry that opens
 * LoginActivity.
 */
package com.meltavex.mobile.rmsdk;

import android.app.Activity;
import android.content.Intent;

import com.meltavex.mobile.logintools.PrivateLoginTools;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.coreimpl.auth.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import stubserver.ApiStubServer;

/** S1: setClientInfo on the game's key pair, and all four implementations are loaded and work. */
@RunWith(RobolectricTestRunner.class)
public class ConfigureTest {
	private ApiStubServer server;

	@Before
	public void setUp() throws Exception {
		// Clears the SDK's static singletons before the server starts, so getInstance below builds
		// a fresh center that has no earlier configuration.
		server = SdkTestSupport.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void configureLoadsAllImplementations() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RMConnectCenter center = RMConnectCenter.getInstance(activity);
		center.setClientInfo(ApiStubServer.GAME_API_KEY, ApiStubServer.GAME_SECRET, ApiStubServer.GAME_APP_ID);

		assertTrue(center.isNetworkAvailable());
		// Error code 102 must map to the expired-session message.
		assertEquals("会话已失效，请重新登录", center.getErrorStringByCode(102));
		// app.getInfo travels signed to the stand-in; the game's app has no private login there
		try {
			PrivateLoginTools.privateLogin(activity, "nobody", "x");
			// Reaching this line means privateLogin returned normally, which fails the check; only
			// an RRException with exactly this message passes.
			fail();
		} catch (RRException e) {
			assertEquals("没有私用登陆权限", e.getMessage());
		}
		center.registe();
		// registe returns nothing; its effect is the LoginActivity launch recorded on the
		// application's shadow.
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		// The default of false makes a missing registe extra fail the assertion.
		assertTrue(started.getBooleanExtra("registe", false));
	}
}
