/*
 * Shows a three-page web client: onCreate stacks the title bar, a sideways-scrolling web area and
 * a navigation bar, wires each tab to scroll to its page, and opens the page named by start_index.
 * When a scroll ends, endScroll animates the matching tab, calls that page's clear method on the
 * shared RenRenTinyCenter and loads the page address. The back key and navigation buttons work on
 * the current web view's history.
 */
package com.meltavex.mobile.tinyclient;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.tinyclient.status.StatusActivity;
import com.meltavex.mobile.tinyclient.view.LeftRightScrollRenRenWebView;
import com.meltavex.mobile.tinyclient.view.NavigateView;
import com.meltavex.mobile.tinyclient.view.TitleView;

/**
 * 小客户端：顶部三个标签(应用中心、新鲜事、消息)，中间可左右滑动的网页，底部导航条(返回、发状态、刷新)。
 * 启动参数start_index为首先显示的页(0~2)。
 */
public class TinyClientActivity extends BaseActivity implements
		LeftRightScrollRenRenWebView.OnScrollEventListener {

	private TitleView mTitleView;
	private LeftRightScrollRenRenWebView mPages;
	private RenRenTinyCenter mTinyCenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView below; Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		mTitleView = new TitleView(this);
		mPages = new LeftRightScrollRenRenWebView(this);
		NavigateView navigate = new NavigateView(this);
		root.addView(mTitleView);
		root.addView(mPages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
		root.addView(navigate);
		setContentView(root);

		// The shared center gets the title view before updateTotalMsgTipsShow runs; onDestroy sets
		// it back to null.
		mTinyCenter = RenRenTinyCenter.getInstance(this);
		mTinyCenter.setTitleView(mTitleView);
		mTinyCenter.updateTotalMsgTipsShow();
		mPages.setOnScrollEventListener(this);

		setTab(mTitleView.getGameButton(), 0);
		setTab(mTitleView.getFeedButton(), 1);
		setTab(mTitleView.getNewsButton(), 2);
		mTitleView.getExitButton().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		navigate.getBackButton().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mPages.getRenRenWebView().canGoBack()) {
					mPages.getRenRenWebView().goBack();
				}
			}
		});
		navigate.getRefreshButton().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mPages.getRenRenWebView().reload();
			}
		});
		navigate.getPublishStatusButton().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(TinyClientActivity.this, StatusActivity.class), 0);
			}
		});

		// Page 0 is loaded directly; any other page is selected inside a posted Runnable, so
		// setCurScreen runs later from the message queue instead of during onCreate.
		final int start = getIntent().getIntExtra("start_index", 0);
		if (start == 0) {
			endScroll(0);
		} else {
			mPages.post(new Runnable() {
				public void run() {
					mPages.setCurScreen(start);
				}
			});
		}
	}

	private void setTab(final Button button, final int index) {
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mPages.scrollToScreen(index);
			}
		});
	}

	@Override
	public void beginScroll(int oldIndex) {
	}

	/**
	 * 换到新页：标签动画、清掉该页的提醒数（之后只拉取更新的），新的网页载入该页。
	 * 页面地址为前缀加页号，前缀可用系统属性renren.tiny.url改指
	 */
	@Override
	public void endScroll(int newIndex) {
		// newIndex must be 0, 1 or 2, since it indexes this three-entry array.
		Button[] tabs = { mTitleView.getGameButton(), mTitleView.getFeedButton(), mTitleView.getNewsButton() };
		mTitleView.startAnimation(tabs[newIndex]);
		// Pages 0 and 1 clear their count and adjust their last-update server time; page 2 only
		// clears its count.
		if (newIndex == 0) {
			mTinyCenter.clearPageCount();
			mTinyCenter.getUpdateTime().adjustLastPageUpdateServerTime();
		} else if (newIndex == 1) {
			mTinyCenter.clearFeedCount();
			mTinyCenter.getUpdateTime().adjustLastFeedUpdateServerTime();
		} else {
			mTinyCenter.clearNewsCount();
		}
		// For page 1 the address is the prefix, then 1, then ?api_key= and the key, with no
		// separator added between prefix and index.
		String url = System.getProperty("renren.tiny.url", "http://api.m.meltavex.com/tiny/") + newIndex + "?api_key=" + RMConnectCenter.getInstance(this).getApiKey();
		mPages.getRenRenWebView().startHomePage(url);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The web page reloads only for StatusActivity.STATUS_RESULT, while every result is still
		// passed on to RMConnectCenter.
		if (resultCode == StatusActivity.STATUS_RESULT) {
			mPages.getRenRenWebView().reload();
		}
		RMConnectCenter.getInstance(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mPages.getRenRenWebView().canGoBack()) {
			mPages.getRenRenWebView().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		mTinyCenter.setTitleView(null);
		super.onDestroy();
	}
}
