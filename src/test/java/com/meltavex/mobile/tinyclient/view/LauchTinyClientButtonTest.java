/*
 * Robolectric test of LauchTinyClientButton. It seeds the stub server with four news items for a
 * logged-in user, fires the button's scheduled polling alarm by hand, and waits for the badge
 * count. It then clicks the button and checks the TinyClientActivity intent it starts.
 */
package com.meltavex.mobile.tinyclient.view;

import static com.meltavex.mobile.rmsdk.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.SdkTestSupport;
import com.meltavex.mobile.tinyclient.TinyClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiStubServer;

/** S8: the tiny-client button polls the counts and opens TinyClientActivity. */
@RunWith(RobolectricTestRunner.class)
public class LauchTinyClientButtonTest {
	private ApiStubServer srv;

	@Before
	public void setUp() throws Exception {
		srv = SdkTestSupport.startConfigured();
	}

	@After
	public void tearDown() {
		srv.stop();
	}

	/**
	 * Builds one news entry of the given type, stamped with the current time.
	 */
	private static Map<String, Object> news(String type) {
		Map<String, Object> n = new HashMap<String, Object>();
		n.put("type", type);
		n.put("time", System.currentTimeMillis());
		return n;
	}

	@Test
	public void buttonShowsServerCountsAndOpensTinyClient() throws Exception {
		ApiStubServer.User u = SdkTestSupport.login(srv, "tiny");
		List<Map<String, Object>> news = srv.list("news:" + u.id);
		news.add(news("app_invite"));
		news.add(news("friend_request"));
		news.add(news("gossip_reply"));
		news.add(news("home_feed"));
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		LauchTinyClientButton button = new LauchTinyClientButton(host);

		// the polling alarm goes off
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// Sending the alarm's PendingIntent runs the poll now instead of waiting for its schedule.
		shadowOf(am).getNextScheduledAlarm().operation.send();
		TextView badge = (TextView) button.getChildAt(0);
		// Four items are seeded but the badge must read 3, so one of the four types is not
		// counted.
		waitFor(() -> "3".equals(badge.getText().toString()));

		button.performClick();
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(TinyClientActivity.class.getName(), started.getComponent().getClassName());
		// A start_index of 2 is expected, and the -1 default makes a missing extra fail.
		assertEquals(2, started.getIntExtra("start_index", -1));
		// Setting up the started activity checks that TinyClientActivity launches from this intent
		// without throwing.
		Robolectric.buildActivity(TinyClientActivity.class, started).setup();
	}
}
