/*
 * Robolectric tests of the feed-sharing screen. openFeed configures the SDK, logs xiaoming in
 * directly through LoginLogic, starts FeedActivity with a publish request, and stores the host in
 * the activity field, so each test calls it first. Each test then drives the screen's buttons,
 * found by their label. One test checks the feed record the stub server keeps for the user. The
 * other swaps accounts through LoginActivity and then closes the screen.
 */
package com.meltavex.mobile.rmsdk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.coreimpl.auth.AuthImpl;
import com.meltavex.mobile.rmsdk.coreimpl.auth.LoginActivity;
import com.meltavex.mobile.rmsdk.coreimpl.auth.internal.LoginLogic;
import com.meltavex.mobile.rmsdk.externaltools.feed.FeedActivity;
import com.meltavex.mobile.rmsdk.feed.PublishFeedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.ApiStubServer;

/** S3: a logged-in user publishes a feed from FeedActivity's FeedLayout; its other buttons. */
@RunWith(RobolectricTestRunner.class)
public class PublishFeedTest {
	private ApiStubServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		server = SdkTestSupport.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void publishFromFeedLayout() throws Exception {
		ApiStubServer.User user = server.addUser("xiaoming", "pw123");
		FeedActivity feed = openFeed();
		View root = feed.findViewById(android.R.id.content);
		SdkTestSupport.find(root, EditText.class, 0).setText("好玩");
		// Sharing finishes the screen at once, while the server write and the success toast arrive
		// later.
		button(feed, "分享").performClick();
		assertTrue(feed.isFinishing());

		List<Map<String, String>> feeds = server.list("feeds:" + user.id);
		// waitFor pumps the main looper until the success toast shows; only then are the feeds
		// list's size and fields checked.
		SdkTestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, feeds.size());
		// name comes from the request's first argument, and action_link from setActionLink rather
		// than the base link.
		assertEquals("守护战", feeds.get(0).get("name"));
		assertEquals("好玩", feeds.get(0).get("message"));
		assertEquals("http://game.example/get", feeds.get(0).get("action_link"));
	}

	/** 换个帐号 logs out and in again as another user, whose name then shows; 关闭 closes the screen. */
	@Test
	public void changeUserThenClose() throws Exception {
		server.addUser("xiaoming", "pw123");
		server.addUser("xiaohong", "pw456");
		FeedActivity feed = openFeed();
		RMConnectCenter center = RMConnectCenter.getInstance(activity);
		// The user-name label has no lookup helper, so it is fetched by its raw view id.
		TextView name = (TextView) feed.findViewById(11); // FeedLayout's ID_USERNAME_TXT
		assertEquals("xiaoming", name.getText().toString());

		button(feed, "换个帐号").performClick();
		// Switching accounts logs out at once and launches LoginActivity, which is then built from
		// the captured intent.
		assertFalse(center.hasLogin());
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
		SdkTestSupport.submitLogin(login, "xiaohong", "pw456");
		// The label changes asynchronously after the second login, so the looper is pumped until
		// it shows the new name.
		SdkTestSupport.waitFor(() -> "xiaohong".equals(name.getText().toString()));
		assertEquals("xiaohong", center.getUsername());
		// The screen stays open after the account swap, so only the close button finishes it.
		assertFalse(feed.isFinishing());

		button(feed, "关闭").performClick();
		assertTrue(feed.isFinishing());
	}

	/** Logs xiaoming in as the game's app, then opens the share screen from a host activity. */
	private FeedActivity openFeed() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		RMConnectCenter.getInstance(activity).setClientInfo(ApiStubServer.GAME_API_KEY, ApiStubServer.GAME_SECRET,
				ApiStubServer.GAME_APP_ID);
		// The cast reaches LoginLogic's direct username and password login; assertTrue fails setup
		// if the server rejects the credentials.
		assertTrue(((LoginLogic) AuthImpl.getInstance(activity).getLoginImpl(activity))
				.loginWithUsernameAndPassword("xiaoming", "pw123"));
		FeedActivity.start(activity, new PublishFeedRequest.Builder("守护战", "一起来玩", "http://game.example/")
				.setActionName("下载").setActionLink("http://game.example/get").create());
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		// The recorded intent is turned into a real FeedActivity, carrying the request extras that
		// FeedActivity.start put on it.
		return Robolectric.buildActivity(FeedActivity.class, started).setup().get();
	}

	private static Button button(Activity screen, String text) {
		// Walks buttons by index in layout order; if no label matches, find throws an
		// AssertionError once the index passes the last button, so the loop never returns null.
		for (int i = 0;; i++) {
			Button b = SdkTestSupport.find(screen.findViewById(android.R.id.content), Button.class, i);
			if (text.equals(b.getText().toString())) {
				return b;
			}
		}
	}
}
