/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics), not the real library: the members
 * this game calls, doing nothing (no analytics are sent).
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onError(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
