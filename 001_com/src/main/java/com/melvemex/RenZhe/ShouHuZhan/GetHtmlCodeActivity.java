package com.melvemex.RenZhe.ShouHuZhan;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 更多游戏：网页显示更多游戏页面，地址取系统属性game.more.url；没有设置时显示一个占位页面。
 */
public class GetHtmlCodeActivity extends android.app.Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		String url = System.getProperty("game.more.url");
		if (url != null) {
			web.loadUrl(url);
		} else {
			web.loadDataWithBaseURL(null, "<html><body><h3>更多游戏</h3></body></html>", "text/html", "UTF-8", null);
		}
	}
}
