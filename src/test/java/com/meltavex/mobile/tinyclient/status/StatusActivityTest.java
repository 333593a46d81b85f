/*
 * Robolectric tests that publish a status from StatusActivity to the stub server, with the SDK
 * configured and a user logged in by setUp. publish builds the activity, checks its title, types
 * text into the edit view and presses the publish button by reaching into the root layout's fields
 * directly.
 */
package com.meltavex.mobile.tinyclient.status;

import static com.meltavex.mobile.rmsdk.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.SdkTestSupport;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ApiStubServer;

/** S5: a status is set from StatusActivity, under its title. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
	private ApiStubServer srv;
	private ApiStubServer.User user;

	@Before
	public void setUp() throws Exception {
		srv = SdkTestSupport.startConfigured();
		user = SdkTestSupport.login(srv, "status");
	}

	@After
	public void tearDown() {
		srv.stop();
	}

	private StatusActivity publish(String text) {
		StatusActivity a = Robolectric.buildActivity(StatusActivity.class).setup().get();
		StatusActivity.StatusRootLayout root = (StatusActivity.StatusRootLayout) ((ViewGroup) a
				.findViewById(android.R.id.content)).getChildAt(0);
		// The title text is the second child of the title layout.
		assertEquals("发布状态", ((TextView) root.mTitleLayout.getChildAt(1)).getText().toString());
		root.mEditLayout.statusEditView.setText(text);
		root.mTitleLayout.mPublishButton.performClick();
		return a;
	}

	@Test
	public void statusIsSet() throws Exception {
		StatusActivity a = publish("  守护战通关了 ");
		List<String> statuses = srv.list("status:" + user.id);
		waitFor(() -> statuses.size() == 1 && a.isFinishing());
		// Leading and trailing spaces are trimmed before sending, so the server stores the text
		// without them.
		assertEquals("守护战通关了", statuses.get(0));
		// The activity sets STATUS_RESULT as its result code before finishing.
		assertEquals(StatusActivity.STATUS_RESULT, shadowOf(a).getResultCode());
	}

	@Test
	public void emptyStatusIsNotSent() throws Exception {
		StatusActivity a = publish("   ");
		// Text of only spaces trims to empty, so a localized alert toast is shown instead of a
		// request.
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(LocalizationUtil.getInstance(a).getString("publish_alert_null_message"),
				ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// No request reached the server, and the screen stayed open for another try.
		assertEquals(0, srv.calls.size());
	}
}
