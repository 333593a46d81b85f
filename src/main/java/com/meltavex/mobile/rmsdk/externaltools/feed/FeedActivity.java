/*
 * Shows a feed-sharing screen filled from a PublishFeedRequest. start copies the request's seven
 * fields into Intent extras under string keys, and onCreate reads the same keys back into a
 * FeedLayout, so the keys in both methods must match. The change-user button logs out through the
 * shared RMConnectCenter, registers a listener and then starts login. onActivityResult hands each
 * result back to that center so the login can finish.
 */
package com.meltavex.mobile.rmsdk.externaltools.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.feed.PublishFeedRequest;

/**
 * 分享新鲜事的界面，内容为FeedLayout，用给定请求的内容填好；关闭按钮关掉界面，换个帐号按钮重新登录。
 */
public class FeedActivity extends Activity {

	/**
	 * Only the seven field values travel in the Intent, not the request object itself. A null
	 * field is stored as a null extra and reaches FeedLayout as null.
	 */
	public static void start(Activity activity, PublishFeedRequest request) {
		Intent i = new Intent(activity, FeedActivity.class);
		i.putExtra("title", request.getTitle());
		i.putExtra("content", request.getContent());
		i.putExtra("url", request.getUrl());
		i.putExtra("imageSrc", request.getImageSrc());
		i.putExtra("message", request.getMessage());
		i.putExtra("actionName", request.getActionName());
		i.putExtra("actionLink", request.getActionLink());
		activity.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the window feature to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent i = getIntent();
		final FeedLayout layout = new FeedLayout(this, i.getStringExtra("title"), i.getStringExtra("content"),
				i.getStringExtra("url"), i.getStringExtra("imageSrc"), i.getStringExtra("message"),
				i.getStringExtra("actionName"), i.getStringExtra("actionLink"));
		setContentView(layout);
		layout.getCloseBtn().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		layout.getChangeUserBtn().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// logout runs before login so that the login screen asks for an account again. The
				// listener is set before login starts so that the callback reaches this screen.
				final RMConnectCenter center = RMConnectCenter.getInstance(FeedActivity.this);
				center.logout();
				center.setLoginListener(new RMConnectCenter.LoginListener() {
					public void onLoginSuccess() {
						// After a successful login the screen stays open and shows the new user's
						// name, read from the center.
						layout.setUserName(center.getUsername());
					}

					// Cancelling the new login closes the screen, because the old account is
					// already logged out.
					public void onLoginCanceled() {
						finish();
					}
				});
				center.login(FeedActivity.this);
			}
		});
	}

	/**
	 * Every result is passed to RMConnectCenter, which completes the login that the change-user
	 * button started.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		RMConnectCenter.getInstance(this).onActivityResult(requestCode, resultCode, data);
	}
}
