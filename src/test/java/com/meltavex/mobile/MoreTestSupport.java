package com.meltavex.mobile;

import com.meltavex.mobile.rmsdk.SdkTestSupport;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.ApiStubServer;

/** Shared steps of the photo, status, payment and tiny-client tests. */
public class MoreTestSupport {
	/** A fresh SDK and stand-in server, the SDK configured as the game does. */
	public static ApiStubServer start() throws Exception {
		ApiStubServer srv = SdkTestSupport.start();
		RMConnectCenter.getInstance(RuntimeEnvironment.getApplication()).setClientInfo(ApiStubServer.GAME_API_KEY,
				ApiStubServer.GAME_SECRET, ApiStubServer.GAME_APP_ID);
		return srv;
	}

	/** A user of the stand-in whose session the SDK holds, as SSO leaves it after a login. */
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
}
