package com.meltavex.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/** Shared steps of the photo, status, payment and tiny-client tests. */
public class MoreTestSupport {
	/** Starts the stand-in server and configures the SDK as the game does. */
	public static ApiStubServer start() throws Exception {
		ApiStubServer srv = ApiStubServer.start();
		RMConnectCenter.getInstance(RuntimeEnvironment.getApplication()).setClientInfo(ApiStubServer.GAME_API_KEY,
				ApiStubServer.GAME_SECRET, ApiStubServer.GAME_APP_ID);
		return srv;
	}

	/** A user of the stand-in whose session the SDK holds, as after a login. */
	public static ApiStubServer.User login(ApiStubServer srv, String name) throws Exception {
		ApiStubServer.User u = srv.addUser(name, "pw");
		ApiStubServer.Session s = srv.login(name, "pw", Collections.singletonMap("api_key", ApiStubServer.GAME_API_KEY));
		UserInfo info = new UserInfo();
		info.setSessionKey(s.key);
		info.setUserSecret(s.secret);
		info.setUserId(u.id);
		info.setUserName(name);
		RMConnectCenter.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(info);
		return u;
	}

	/** Runs the main looper until the condition holds (the SDK answers on pool threads). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}
}
