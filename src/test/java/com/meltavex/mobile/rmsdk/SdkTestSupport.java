package com.meltavex.mobile.rmsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

import stubserver.ApiStubServer;

/** Test helper: a fresh SDK (its singletons cleared) against a fresh stand-in server. */
public final class SdkTestSupport {
	/**
	 * Class name and static field of each SDK singleton. Clearing them makes each getInstance
	 * build anew so no state leaks between tests. A renamed field makes start() throw.
	 */
	private static final String[][] SINGLETONS = {
			{"com.meltavex.mobile.rmsdk.core.RMConnectCenter", "gRMConnectCenter"},
			{"com.meltavex.mobile.rmsdk.core.AccessTokenManager", "gAccessTokenManager"},
			{"com.meltavex.mobile.rmsdk.coreimpl.auth.AuthImpl", "mInstance"},
			{"com.meltavex.mobile.rmsdk.coreimpl.auth.InternalAuthInterfaceFactory", "mAuthInterface"},
			{"com.meltavex.mobile.rmsdk.coreimpl.beanrequest.BeanRequestImpl", "instance"},
			{"com.meltavex.mobile.rmsdk.coreimpl.httpclient.HttpClientImpl", "instance"},
			{"com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil", "resourceUtil"},
			{"com.meltavex.mobile.rmsdk.core.utils.ToastUtils", "instance"}};

	private SdkTestSupport() {
	}

	public static ApiStubServer start() throws Exception {
		for (String[] s : SINGLETONS) {
			Field f = Class.forName(s[0]).getDeclaredField(s[1]);
			f.setAccessible(true);
			// The fields are static, so the receiver is null.
			f.set(null, null);
		}
		return ApiStubServer.start();
	}

	/** A fresh SDK and stand-in server, the SDK configured as the game does. */
	public static ApiStubServer startConfigured() throws Exception {
		ApiStubServer srv = start();
		RMConnectCenter.getInstance(RuntimeEnvironment.getApplication()).setClientInfo(ApiStubServer.GAME_API_KEY,
				ApiStubServer.GAME_SECRET, ApiStubServer.GAME_APP_ID);
		return srv;
	}

	/** A user of the stand-in whose session the SDK holds, as SSO leaves it after a login. */
	public static ApiStubServer.User login(ApiStubServer srv, String name) throws Exception {
		ApiStubServer.User u = srv.addUser(name, "pw");
		// The session is made on the server directly, as the SSO reply would carry it.
		ApiStubServer.Session s = srv.login(name, "pw", Collections.singletonMap("api_key", ApiStubServer.GAME_API_KEY));
		UserInfo info = new UserInfo();
		info.setSessionKey(s.key);
		info.setUserSecret(s.secret);
		info.setUserId(u.id);
		info.setUserName(name);
		RMConnectCenter.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(info);
		return u;
	}

	/** Runs the main looper until the condition holds (work on other threads posts back to it). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 10 s, then fails with "timed out".
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		// A last pass so work already posted runs before the check, even if the condition held
		// from the start.
		ShadowLooper.idleMainLooper();
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Fills in LoginLogic's login screen and presses its button. */
	public static void submitLogin(Activity login, String user, String password) {
		View root = login.findViewById(android.R.id.content);
		find(root, EditText.class, 0).setText(user);
		find(root, EditText.class, 1).setText(password);
		find(root, Button.class, 0).performClick();
	}

	/** The n-th view of the given type (exact class) in layout order. */
	public static <T extends View> T find(View root, Class<T> type, int n) {
		List<View> all = new ArrayList<View>();
		collect(root, all);
		for (View v : all) {
			// The match is on the exact class, so subclasses of type are skipped. n counts down
			// only on matches.
			if (v.getClass() == type && n-- == 0) {
				return type.cast(v);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * Depth-first, parent before children, which is the order find indexes by.
	 */
	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
