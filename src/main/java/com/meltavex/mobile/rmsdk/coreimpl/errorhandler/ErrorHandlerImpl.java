/*
 * Looks up localized text for error codes through LocalizationUtil, loading the strings on the
 * first lookup if updateErrorMsgList has not run.
 */
package com.meltavex.mobile.rmsdk.coreimpl.errorhandler;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.interfaces.ErrorHandlerInterface;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;

/**
 * 错误码到本地化提示的转换，提示取自assets中的"error_<错误码>"，没有时用"error_unknown"。
 */
public class ErrorHandlerImpl implements ErrorHandlerInterface {
	private final Context mContext;
	private LocalizationUtil mStrings;

	public ErrorHandlerImpl(Context context) {
		mContext = context;
	}

	@Override
	public void updateErrorMsgList() {
		// Refreshing only replaces the reference with the one LocalizationUtil.getInstance
		// returns.
		mStrings = LocalizationUtil.getInstance(mContext);
	}

	@Override
	public String getErrorStringByCode(long errorCode) {
		if (mStrings == null) {
			updateErrorMsgList();
		}
		// For code -1 the key is "error_-1"; a missing key falls back to the generic message.
		String s = mStrings.getString("error_" + errorCode);
		return s != null ? s : mStrings.getString("error_unknown");
	}
}
