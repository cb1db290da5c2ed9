/*
 * Maps the first Lua argument to an Appodeal ad type and posts the show call to the UI thread,
 * returning no Lua values. A missing or non-string argument gives an interstitial, and an
 * unrecognized string is logged and shows nothing.
 */
package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.appodeal.ads.Appodeal;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "ads"; shows an Appodeal ad of the kind in argument 1, "banner" or "interstitial"
 * (interstitial when absent).
 */
public class Ads implements NamedJavaFunction {

	private static final String LOG_TAG = "Ads";

	@Override
	public String getName() {
		return "ads";
	}

	@Override
	public int invoke(LuaState luaState) {
		// Lua's string check also accepts numbers, so ads(3) is read as "3" and reaches the
		// warning branch.
		String kind = luaState.isString(1) ? luaState.toString(1) : "interstitial";
		final int adType;
		if ("banner".equals(kind)) {
			adType = Appodeal.BANNER_BOTTOM;
		} else if ("interstitial".equals(kind)) {
			adType = Appodeal.INTERSTITIAL;
		} else {
			Log.w(LOG_TAG, "Unknown ad kind: " + kind);
			return 0;
		}
		final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Appodeal.show(activity, adType);
			}
		});
		return 0;
	}
}
