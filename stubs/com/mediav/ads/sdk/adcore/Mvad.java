/*
 * Stand-in for the Mediav ad SDK (com.mediav.ads.sdk.adcore), not the real library: the member this
 * game calls, doing nothing (no ads are shown). Safe from any thread.
 */
package com.mediav.ads.sdk.adcore;

import android.app.Activity;

public class Mvad {

	public static void showInterstitial(Activity activity, String adSpaceId, boolean flag) {
	}
}
