package com.meltavex.mobile.rmsdk;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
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
}
