/*
 * Opened by AuthImpl with FLAG_ACTIVITY_NEW_TASK, either as the fallback login screen or with a
 * boolean "registe" extra. The implementation comes from the factory's static cache, so once the
 * dex has loaded this is the same instance AuthImpl uses.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

/**
 * Screen whose layout, lifecycle, results, saved state and key handling all come from the loaded
 * implementation; if the dex failed to load, the screen closes.
 */
public class LoginActivity extends Activity {

	private InternalAuthInterface mInterAuthImpl;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The application context is passed because the factory stores it in a static field that
		// outlives this activity.
		mInterAuthImpl = InternalAuthInterfaceFactory.getInstance(getApplicationContext());
		if (mInterAuthImpl == null) {
			// Returning here skips initLayout, since there is no implementation to build the
			// layout.
			finish();
			return;
		}
		mInterAuthImpl.initLayout(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		mInterAuthImpl.onStart();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check is needed because onDestroy still runs after the early finish in
		// onCreate.
		if (mInterAuthImpl != null) {
			mInterAuthImpl.onDestory();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mInterAuthImpl.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mInterAuthImpl.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mInterAuthImpl.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super is not called, so the implementation alone decides whether each key, including
		// back, is consumed.
		return mInterAuthImpl.onKeyDown(keyCode, event);
	}

	
	
}
