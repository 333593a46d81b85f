/*
 * Calls GengDuo, builds the page activity from the intent it started and checks that its WebView
 * received the page the test server serves; then clears the address property and builds the same
 * intent again, expecting nothing loaded or requested.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import stubserver.ApiStubServer;

/** G15: Activity.GengDuo opens the more-games page, fetched from the address set for it. */
public class MoreGamesTest extends GameTestSupport {
	@Test
	public void moreGamesPageShowsWhatTheServerServed() throws Exception {
		toMenu();
		a.GengDuo();
		Intent more = shadowOf(a).getNextStartedActivity();
		assertEquals(GetHtmlCodeActivity.class.getName(), more.getComponent().getClassName());
		ShadowWebView web = open(more);
		waitFor("more-games page", () -> web.getLastLoadDataWithBaseURL() != null, 10000);
		assertEquals(ApiStubServer.MORE_GAMES_PAGE, web.getLastLoadDataWithBaseURL().data);

		// with no address set, no page is shown
		System.clearProperty(ApiStubServer.MORE_PROPERTY);
		// Same intent as before, so the empty result follows from the cleared property alone.
		ShadowWebView none = open(more);
		pump(500);
		assertNull(none.getLastLoadDataWithBaseURL());
		assertNull(none.getLastLoadedUrl());
	}

	/**
	 * Sets up a new page activity on each call and returns the shadow of its content view's first
	 * child, which must be the WebView for the cast to hold.
	 */
	private static ShadowWebView open(Intent more) {
		GetHtmlCodeActivity page = Robolectric.buildActivity(GetHtmlCodeActivity.class, more).setup().get();
		return shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
	}
}
