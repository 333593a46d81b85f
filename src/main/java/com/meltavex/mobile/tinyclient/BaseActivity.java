package com.meltavex.mobile.tinyclient;

import android.app.Activity;
import android.os.Bundle;

import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;

/**
 * 要接入人人网的Activity基类
 */
public class BaseActivity extends Activity {

	protected LocalizationUtil localizationUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtained after super.onCreate so subclasses can use localizationUtil from their own
		// onCreate once they call super first.
		localizationUtil = LocalizationUtil.getInstance(this);
	}

}
