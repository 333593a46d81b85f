package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** G15: Activity.GengDuo opens the more-games page. */
public class MoreGamesTest extends GameTestSupport {
	@Test
	public void moreGamesPageOpens() throws Exception {
		toMenu();
		a.GengDuo();
		Intent more = shadowOf(a).getNextStartedActivity();
		assertEquals(GetHtmlCodeActivity.class.getName(), more.getComponent().getClassName());
		GetHtmlCodeActivity page = Robolectric.buildActivity(GetHtmlCodeActivity.class, more).setup().get();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("更多游戏"));
	}
}
