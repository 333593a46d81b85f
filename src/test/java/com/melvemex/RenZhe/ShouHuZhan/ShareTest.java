/*
 * Registers a user on the test server, reaches the menu, calls GoRenRen and builds the share
 * activity from the intent it started; that activity starts the SDK's login screen, which is built
 * and submitted with the user's credentials. The feed the server then lists for that user, and the
 * toast shown after a pause and resume, are checked.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;

import com.meltavex.mobile.rmsdk.SdkTestSupport;
import com.meltavex.mobile.rmsdk.coreimpl.auth.LoginActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ApiStubServer;

/** G14: About's share (Activity.GoRenRen) logs in, publishes a feed, and the game toasts on return. */
public class ShareTest extends GameTestSupport {
	@Test
	public void shareLogsInAndPublishes() throws Exception {
		// The same name and password are submitted at login below; the feed list is keyed by this
		// user's id.
		ApiStubServer.User user = server.addUser("xiaoming", "pw123");
		toMenu();
		waitFor("SDK configured by init_other", () -> Activity.bol_init_other, 10000);

		a.GoRenRen();
		Intent share = shadowOf(a).getNextStartedActivity();
		ActivityController<RenRenActivity> rr = Robolectric.buildActivity(RenRenActivity.class, share).setup();
		// Looked up on the application's shadow, not the game activity's, because the login screen
		// is started from there.
		Intent loginIntent = shadowOf(a.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
		SdkTestSupport.submitLogin(login, "xiaoming", "pw123");

		List<Map<String, String>> feeds = server.list("feeds:" + user.id);
		waitFor("feed published", () -> RenRenActivity.bol_FenXiang && rr.get().isFinishing(), 10000);
		assertEquals(1, feeds.size());
		assertEquals("守护战", feeds.get(0).get("name"));

		// back in the game: paused while the share screens were up, resumed now
		Instrumentation inst = ReflectionHelpers.getField(a, "mInstrumentation");
		inst.callActivityOnPause(a);
		inst.callActivityOnResume(a);
		pump(200);
		assertEquals("成功分享", ShadowToast.getTextOfLatestToast());
	}
}
