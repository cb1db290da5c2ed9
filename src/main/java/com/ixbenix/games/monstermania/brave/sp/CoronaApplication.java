/*
 * Configures the Corona app on top of BatchCoronaApplication. It returns the Appodeal key, and it
 * reads the Tapjoy secret and the Google app ID from AppConstants. It registers eight Java
 * functions callable from Lua and ties the Tapjoy session to the app's lifecycle. connectOnLoad
 * and onStarted post their Tapjoy calls to the activity's UI thread, while onExiting stops Tapjoy
 * directly before deferring to the base class.
 */
package com.ixbenix.games.monstermania.brave.sp;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.NamedJavaFunction;
import com.tapjoy.Tapjoy;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;
import com.velneria.games.common.ConnectTJ;
import com.velneria.games.common.ShowRewardVideo;
import com.velneria.games.common.ShowTJOfferWall;
import com.velneria.games.common.TJSetUserInfo;
import com.velneria.games.niya.common.NiyaInit;
import com.velneria.games.niya.common.RedeemCodeBatch;
import com.velneria.games.niya.common.StartBatch;

public class CoronaApplication extends BatchCoronaApplication {

	@Override
	public String getAppodealAppKey() {
		return "YOUR_APPODEAL_APP_KEY";
	}

	@Override
	public void connectOnLoad() {
		//connect to the TJ SDK
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The activity is fetched again because the task runs later on the UI thread, and
				// the connect is skipped if no activity exists by then.
				final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();

				if (activity != null) {
					ConnectTJ.connect(activity);
				} 
			}
		});
	}

	@Override
	public NamedJavaFunction[] genLuaFunctions() {
		// Each NamedJavaFunction carries its own Lua-visible name, so adding a bridge means adding
		// an instance to this array.
		return new NamedJavaFunction[] {
				new AdsInit(),
				new Ads(),
				new StartBatch(),
				new RedeemCodeBatch(),
				new ShowTJOfferWall(),
				new ShowRewardVideo(),
				new TJSetUserInfo(),
				new NiyaInit()				
		};
	}
	
	@Override
	public void onStarted() {
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The activity is read when the posted task runs, not when onStarted is called.
				Tapjoy.onActivityStart(CoronaEnvironment.getCoronaActivity());
			}
		});
	}
	
	@Override
	public void onExiting() {
		// Tapjoy is stopped before super.onExiting runs the base-class teardown.
		Tapjoy.onActivityStop(CoronaEnvironment.getCoronaActivity());
		super.onExiting();
	}
	
	@Override
	public String getTapJoyAppSecretKey() {
		return AppConstants.TJ_SECRET_KEY;
	}
	
	@Override
	public String getGoogleAppID() {
		return AppConstants.GOOGLE_APP_ID;
	}
}
