/*
 * Stand-in for the Umeng feedback SDK (com.umeng.fb), not the real library: the members this game
 * calls, doing nothing (there is no feedback service).
 */
package com.umeng.fb;

import android.content.Context;

public class UMFeedbackService {

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}

	public static void openUmengFeedbackSDK(Context context) {
	}
}
