/*
 * Contract the implementation loaded from the dex must satisfy: AuthImpl drives setContext, init,
 * login, verify, results and state, and LoginActivity forwards its layout, lifecycle, key and
 * state calls. When login returns false, AuthImpl opens LoginActivity instead.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public interface InternalAuthInterface {
	public void setContext(Context context);
	public void init(Activity activity);
	public boolean login(int requestCode, String appId, String apikey, String sercret);
	public void onStart();
	public void onDestory();
	public boolean onKeyDown(int keyCode, KeyEvent event);
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	public boolean verify();
	public void initLayout(Activity activity);
	public void onSaveInstanceState(Bundle xOutState);
	public void onRestoreInstanceState(Bundle xSavedInstanceState);
}
