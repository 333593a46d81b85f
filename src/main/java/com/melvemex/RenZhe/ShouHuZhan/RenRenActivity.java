/*
 * Shows a waiting label and makes sure the user is logged in through the SDK's connect center. It
 * then publishes one feed entry built from the app name and a link made from the package name.
 * Success sets the static bol_FenXiang. Both outcomes close the activity on the UI thread, and a
 * failure first shows the error in a toast. Cancelling login simply closes it.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.feed.PublishFeedRequest;
import com.meltavex.mobile.rmsdk.feed.PublishFeedResponse;

/**
 * 分享到人人：未登录时先登录，然后通过SDK发布一条本游戏的新鲜事；发布成功后bol_FenXiang为true，
 * 回到游戏时Activity.onGameResumed据此提示。
 */
public class RenRenActivity extends android.app.Activity {

	// 是否已分享成功
	public static boolean bol_FenXiang;

	/**
	 * Activity results are passed to it so the login started in onCreate can complete.
	 */
	private RMConnectCenter center;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("正在分享...");
		setContentView(text);
		center = RMConnectCenter.getInstance(this);
		if (center.hasLogin()) {
			publish();
		} else {
			// The listener is set before login starts, so a successful login always leads to
			// publish.
			center.setLoginListener(new RMConnectCenter.LoginListener() {
				public void onLoginSuccess() {
					publish();
				}

				public void onLoginCanceled() {
					finish();
				}
			});
			center.login(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		center.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 发布新鲜事，结果在请求线程回调，界面操作转回UI线程
	 */
	private void publish() {
		String name = getString(R.string.app_name);
		PublishFeedRequest request = new PublishFeedRequest.Builder(name, "我正在玩《" + name + "》，一起来守护吧！",
				"market://details?id=" + getPackageName()).setMessage("推荐一个好玩的游戏：" + name).create();
		center.request(request, new ResponseListener<PublishFeedResponse>() {
			public void onComplete(PublishFeedResponse response) {
				// Set before finishing, so it is already true when the game resumes.
				bol_FenXiang = true;
				finishOnUi(null);
			}

			public void onRRException(RRException e) {
				finishOnUi("分享失败：" + e.getMessage());
			}
		});
	}

	private void finishOnUi(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (message != null) {
					Toast.makeText(RenRenActivity.this, message, Toast.LENGTH_SHORT).show();
				}
				finish();
			}
		});
	}
}
