/*
 * Shows an empty WebView at once. If the game.more.url system property is set, it fetches that
 * page's bytes on a background thread with Util.testGetHtml, decodes them as UTF-8 and loads them
 * on the UI thread. A null result or any exception leaves the view blank.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

/**
 * 更多游戏：在后台用Util.testGetHtml取系统属性game.more.url所指页面的HTML，取到后在网页里显示；
 * 没有地址或取不到时不显示页面。
 */
public class GetHtmlCodeActivity extends android.app.Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final WebView web = new WebView(this);
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		final String url = System.getProperty("game.more.url");
		if (url == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] html = Util.testGetHtml(url);
					if (html != null) {
						final String page = new String(html, "UTF-8");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The url is used as the base URL, so relative links in the page
								// resolve against it.
								web.loadDataWithBaseURL(url, page, "text/html", "UTF-8", null);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
