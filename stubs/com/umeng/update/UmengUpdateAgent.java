/*
 * Stand-in for the Umeng update SDK (com.umeng.update), not the real library: the member this game
 * calls, doing nothing (no update check).
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
