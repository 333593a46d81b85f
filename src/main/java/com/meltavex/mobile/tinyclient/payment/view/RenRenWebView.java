/*
 * Wraps a WebView so one optional listener hears about page loading and about calls the page's
 * script makes. A WebViewClient and a WebChromeClient forward start, finish, error and progress,
 * while an object registered under the name renren turns script calls into listener calls.
 * startHomePage remembers the address that a script call to backToHomePage reloads.
 */
package com.meltavex.mobile.tinyclient.payment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 人人网页容器：把页面加载的各个阶段和页面里的脚本调用(window.renren.xxx)转给监听器
 */
public class RenRenWebView extends WebView {

	public interface RenRenWebViewActionListener {
		public void onRegister(String message);
		public void onLogout(String message);
		public void onLogin(String message);
		public void onBackToHomePage();
		public void onLoadPageStart();
		public void onLoadPageError(String error);
		public void onLoadPageInProgress(int progress);
		public void onLoadPageStop();
		public void textareaFocus();
		public void textareaBlur();
	}

	private RenRenWebViewActionListener mListener;

	private String mHomePage;

	public RenRenWebView(Context context) {
		super(context);
		// The renren bridge added below can only be called from pages while JavaScript is on.
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (mListener != null) mListener.onLoadPageStart();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (mListener != null) mListener.onLoadPageStop();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				if (mListener != null) mListener.onLoadPageError(description);
			}
		});
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (mListener != null) mListener.onLoadPageInProgress(newProgress);
			}
		});
		// Each bridge method checks mListener for null, so calls arriving before a listener is set
		// are dropped; they run on the WebView's bridge thread, not the UI thread.
		addJavascriptInterface(new Object() {
			@JavascriptInterface public void register(String m) { if (mListener != null) mListener.onRegister(m); }
			@JavascriptInterface public void login(String m) { if (mListener != null) mListener.onLogin(m); }
			@JavascriptInterface public void logout(String m) { if (mListener != null) mListener.onLogout(m); }
			@JavascriptInterface public void textareaFocus() { if (mListener != null) mListener.textareaFocus(); }
			@JavascriptInterface public void textareaBlur() { if (mListener != null) mListener.textareaBlur(); }
			@JavascriptInterface public void backToHomePage() {
				// loadUrl must run on the UI thread, so the reload is posted there, and
				// onBackToHomePage fires after loadUrl has been issued.
				post(new Runnable() {
					public void run() {
						loadUrl(mHomePage);
						if (mListener != null) mListener.onBackToHomePage();
					}
				});
			}
		}, "renren");
	}

	public void setRenRenWebViewActionListener(RenRenWebViewActionListener l) {
		mListener = l;
	}

	/**
	 * 打开首页并记住它，页面可用backToHomePage回到这里
	 */
	public void startHomePage(String url) {
		mHomePage = url;
		loadUrl(url);
	}
}
