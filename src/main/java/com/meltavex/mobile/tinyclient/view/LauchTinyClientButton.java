package com.meltavex.mobile.tinyclient.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;
import com.meltavex.mobile.tinyclient.RenRenTinyCenter;
import com.meltavex.mobile.tinyclient.TinyClientActivity;
import com.meltavex.mobile.tinyclient.utils.TinyClientUtil;

public class LauchTinyClientButton extends LinearLayout {
	private static final int ORG_WIDTH = 0x40;

	private static final int MIN_TAB_WIDTH = 600;

	private static final int TAB_WIDTH = 90;

	private static final String DEFAULT_BUTTON_BACKGROUND = "rm_snap_logo.png";

	private static final String NOTICE_BG = "notice_bg";

	@SuppressWarnings("unused")
	private static final float NORMAL_DENSITY = 1.0f;

	public static final String TAG = LauchTinyClientButton.class
			.getSimpleName();

	private RenRenTinyCenter mTinyCenter;

	private Context context;

	private static int messageCount;

	private static boolean mShowNews;

	private TextView mMsgCountTV;

	private boolean isTab = false;

	private int mWidgetWidth;

	private Drawable mButtonBg;

	private int mButtonImageRes;

	private Drawable mNoticBg;

	public LauchTinyClientButton(Context context) {
		super(context);
		init(context);
	}

	public LauchTinyClientButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		LOGD("[[onMeasure]] mWidgetWidth = " + mWidgetWidth);
		setHorizontalGravity(Gravity.RIGHT);
		super.onMeasure(mWidgetWidth, mWidgetWidth);
		setMeasuredDimension(mWidgetWidth, mWidgetWidth);
	}

	private void isTab(Activity context) {
		Display display = context.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		int min = w < h ? w : h;
		if (min >= MIN_TAB_WIDTH) {
			isTab = true;
		} else {
			isTab = false;
		}
	}

	public void initInfo(String apiKey, String secretKey, String appId) {
		mTinyCenter.setClientInfo(apiKey, secretKey, appId);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			sendActionLog();
			Intent intent = new Intent(context, TinyClientActivity.class);
			int index = 0;
			if (messageCount > 0) {
				index = 2;
			}
			intent.putExtra("start_index", index);
			context.startActivity(intent);
		}
	};

	@Override
	protected void onDetachedFromWindow() {
		LOGD("[[LauchTinyClientButton onDetachedFromWindow]] cancel auto fetch message!");
		mTinyCenter.closeTiny();
		super.onDetachedFromWindow();
	}

	private void init(Context ctx) {
		LOGD("[[init]]");
		if (ctx instanceof Activity) {
			isTab((Activity) ctx);
		}
		mTinyCenter = RenRenTinyCenter.getInstance(ctx.getApplicationContext());
		mTinyCenter.setLauchTinyClientButton(this);
		float dit = getResources().getDisplayMetrics().density;
		mWidgetWidth = (int) ((isTab ? TAB_WIDTH : ORG_WIDTH) * dit);
		context = ctx;
		mNoticBg = ViewUtils.loadNinePatchDrawableFromAsset(ctx, NOTICE_BG);

		mMsgCountTV = new TextView(ctx);
		mMsgCountTV.setBackgroundDrawable(mNoticBg);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.RIGHT | Gravity.TOP;
		mMsgCountTV.setLayoutParams(lp);
		mMsgCountTV.setGravity(Gravity.CENTER);
		mMsgCountTV.setTextSize(12);
		mMsgCountTV.setTextColor(Color.WHITE);
		int padding = (int) (3 * dit);
		mMsgCountTV.setPadding(padding, 0, padding, 0);
		addView(mMsgCountTV);
		updateTipsShow();
		setOnClickListener(listener);
		setBackground();

		try {
			ApplicationInfo appInfo = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			if (metaData != null) {
				String apiKey = metaData.getString("apiKey");
				String secret = metaData.getString("secret");
				int appId = metaData.getInt("appId");
				initInfo(apiKey, secret, String.valueOf(appId));
			}
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
	}

	private void updateTipsShow() {
		LOGD("[[updateTipsShow]]");
		if (messageCount > 0) {
			mMsgCountTV.setVisibility(View.VISIBLE);
			mMsgCountTV.setText(String.valueOf(messageCount));
		} else if (mShowNews) {
			mMsgCountTV.setVisibility(View.VISIBLE);
			mMsgCountTV.setText("New");
		} else {
			mMsgCountTV.setVisibility(View.GONE);
		}
	}

	private void sendActionLog() {
		String from = null;
		boolean isLogin = RMConnectCenter.getInstance(context).hasLogin();
		if (isLogin) {
			if (mShowNews) {
				from = "120001";
			} else {
				from = "120002";
			}
		} else {
			if (messageCount > 0) {
				from = "120004";
			} else if (mShowNews) {
				from = "120003";
			} else {
				from = "120005";
			}
		}

		if (from != null) {
			TinyClientUtil.sendActionLogForLogin(from, context);
		}
	}

	private void setBackground() {
		if (mButtonBg == null
				|| (mButtonBg = loadDrawableOutSide(mButtonImageRes)) == null) {
			Bitmap b = ViewUtils.loadBitmapFromAsset(getContext(),
					DEFAULT_BUTTON_BACKGROUND);
			mButtonBg = new BitmapDrawable(ImageUtils.getRoundedCornerBitmap(b,
					0.5f, mWidgetWidth));
		}
		if (mButtonBg != null) {
			setBackgroundDrawable(mButtonBg);
		}
		updateTipsShow();
	}

	private Drawable loadDrawableOutSide(int resID) {
		Drawable drawable = null;
		try {
			drawable = getContext().getResources().getDrawable(resID);
		} catch (Exception e) {
			drawable = null;
		}
		return drawable;
	}

	public void setButtonImage(int resId) {
		mButtonImageRes = resId;
		setBackground();
	}

	public synchronized void setMessageCount(boolean showNews, int newMsgCount) {
		LOGD("[[setMessageCount]] showNews = " + showNews);
		LOGD("[[setMessageCount]] messageCount = " + newMsgCount);
		messageCount = newMsgCount;
		mShowNews = showNews;
		updateTipsShow();
	}

	private void LOGD(String msg) {
	}
}
