package com.meltavex.mobile.rmsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

import stubserver.ApiStubServer;

/** Test helper: a fresh SDK (its singletons cleared) against a fresh stand-in server. */
public final class SdkTestSupport {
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
			f.set(null, null);
		}
		return ApiStubServer.start();
	}

	/** Runs the main looper until the condition holds (work on other threads posts back to it). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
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
			if (v.getClass() == type && n-- == 0) {
				return type.cast(v);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
