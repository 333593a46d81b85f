/*
 * Process-wide singleton that posts short toasts to the main thread, so callers on any thread can
 * show them.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 在主线程显示提示。
 */
public class ToastUtils {
	private static ToastUtils instance;
	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private ToastUtils(Context context) {
		// Keeps the application context so the singleton holds no Activity; the context from the
		// first call is the one kept.
		mContext = context.getApplicationContext();
	}

	public static synchronized ToastUtils getInstance(Context context) {
		if (instance == null) {
			instance = new ToastUtils(context);
		}
		return instance;
	}

	public void showTips(final String tips) {
		// Posting to the main looper creates the Toast on the UI thread, so showTips can be called
		// from worker threads.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
