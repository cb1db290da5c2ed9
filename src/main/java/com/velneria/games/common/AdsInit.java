/*
 * Initializes Appodeal for interstitials and banners on the UI thread with the key from the game's
 * Application, and returns no Lua values.
 */
package com.velneria.games.common;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.appodeal.ads.Appodeal;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "adsInit"; initializes Appodeal with the game's key for interstitials and banners.
 */
public class AdsInit implements NamedJavaFunction {

	@Override
	public String getName() {
		return "adsInit";
	}

	@Override
	public int invoke(LuaState luaState) {
		final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The cast requires the game's Application to extend BatchCoronaApplication, and
				// the key is read on the UI thread, not during the Lua call.
				String appKey = ((BatchCoronaApplication) activity.getApplication()).getAppodealAppKey();
				Appodeal.initialize(activity, appKey, Appodeal.INTERSTITIAL | Appodeal.BANNER);
			}
		});
		return 0;
	}
}
