/*
 * Robolectric tests of PaymentActivity's login gate. setUp starts a payment for order-42 while
 * nobody is logged in and captures the LoginActivity that the payment screen launches. One test
 * logs in, waits for the payment view's web view to load a checkout URL, and reads the order from
 * the stub server's store by the URL's last path segment. The other backs out of both screens and
 * checks that the server received no calls.
 */
package com.meltavex.mobile.tinyclient.payment;

import static com.meltavex.mobile.rmsdk.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.meltavex.mobile.rmsdk.SdkTestSupport;
import com.meltavex.mobile.rmsdk.coreimpl.auth.LoginActivity;
import com.meltavex.mobile.tinyclient.payment.view.PaymentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.ApiStubServer;

/** S7: a payment order is created only after login, and its checkout page shows it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
	private ApiStubServer srv;
	private PaymentActivity payment;
	private LoginActivity login;

	@Before
	public void setUp() throws Exception {
		srv = SdkTestSupport.startConfigured();
		srv.addUser("buyer", "pw");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Of these arguments, only the order id order-42 is checked afterwards, against the stored
		// order.
		PaymentActivity.start(host, "direct_pay", "1.0", "partner-7", "MD5", "order-42", "金币100", 6.0, 1, "renren",
				"2012-05-01 12:00:00", 6.0, "http://game.example/notify", null, null);
		payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// not logged in: the login screen comes first
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
	}

	@After
	public void tearDown() {
		srv.stop();
	}

	@Test
	public void orderIsCreatedAfterLoginAndCheckoutShowsUnpaid() throws Exception {
		// Zero calls here shows that opening the payment screen has not contacted the server
		// before login.
		assertEquals(0, srv.calls.size());
		SdkTestSupport.submitLogin(login, "buyer", "pw");

		ViewGroup content = (ViewGroup) payment.findViewById(android.R.id.content);
		// Polls until content holds a single PaymentView whose web view has loaded a URL.
		waitFor(() -> content.getChildCount() == 1
				&& shadowOf(((PaymentView) content.getChildAt(0)).getPaymentWebView()).getLastLoadedUrl() != null);
		String url = shadowOf(((PaymentView) content.getChildAt(0)).getPaymentWebView()).getLastLoadedUrl();
		// Example: a URL ending in /abc gives token abc, which is looked up as order:abc in the
		// store.
		String token = url.substring(url.lastIndexOf('/') + 1);
		@SuppressWarnings("unchecked")
		Map<String, String> order = (Map<String, String>) srv.store.get("order:" + token);
		assertEquals("order-42", order.get("out_order_id"));
		assertEquals("unpaid", order.get("status"));
		// Fetches the checkout page over HTTP from the stub server; its body must mention the
		// unpaid status.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("unpaid"));
		}
	}

	@Test
	public void noOrderWithoutLogin() throws Exception {
		// Back reaches the payment screen before its web view exists
		payment.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> payment.isFinishing());
		// With login abandoned, the server still has no calls, so no order was created.
		assertEquals(0, srv.calls.size());
	}
}
