package com.meltavex.mobile.rmsdk.coreimpl.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

/**
 * Screen whose layout, lifecycle and key handling all come from the loaded implementation; if the
 * dex failed to load, onCreate will fail.
 */
public class LoginActivity extends Activity {

	private InternalAuthInterface mInterAuthImpl;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mInterAuthImpl = InternalAuthInterfaceFactory.getInstance(getApplicationContext());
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
		mInterAuthImpl.onDestory();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key event is consumed or rejected by the implementation; the superclass default is
		// never used.
		return mInterAuthImpl.onKeyDown(keyCode, event);
	}

	
	
}
