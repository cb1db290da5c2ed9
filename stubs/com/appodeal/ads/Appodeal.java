// Stand-in for the Appodeal SDK: it shows an ad only after initialize with a non-empty app key and for an
// ad type that initialize named, and logs what it shows, for which key, or why it shows nothing.
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public final class Appodeal {
	private static final String TAG = "Appodeal";

	/** Ad types are bit sets; a bottom banner holds the banner bit, so it counts as a banner. */
	public static final int INTERSTITIAL = 1;
	public static final int BANNER = 2;
	public static final int BANNER_BOTTOM = BANNER | 4;

	private static String appKey;
	private static int adTypes;

	private Appodeal() {
	}

	public static void initialize(Activity activity, String appKey, int adTypes) {
		Appodeal.appKey = appKey;
		Appodeal.adTypes = adTypes;
		Log.i(TAG, "initialize with key " + appKey + " for ad types " + adTypes);
	}

	public static boolean show(Activity activity, int adType) {
		String name = adType == INTERSTITIAL ? "interstitial" : "banner";
		if (appKey == null || appKey.isEmpty()) {
			Log.i(TAG, "show " + name + ": not initialized");
			return false;
		}
		if ((adTypes & adType) == 0) {
			Log.i(TAG, "show " + name + ": not initialized for this ad type");
			return false;
		}
		Log.i(TAG, "show " + name + " for key " + appKey);
		return true;
	}
}
