/*
 * Configures the Corona app over BatchCoronaApplication. It returns the Appodeal key and reads the
 * Tapjoy and Google IDs from AppConstants. It registers six Java functions callable from Lua and
 * connects Tapjoy on the UI thread when loaded. On exit it tears down Batch without calling the
 * base class's onExiting.
 */
package com.ixbenix.games.monstermania.tanks;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;
import com.velneria.games.common.ConnectTJ;
import com.velneria.games.common.ShowTJOfferWall;
import com.velneria.games.niya.common.NiyaInit;
import com.velneria.games.niya.common.RedeemCodeBatch;
import com.velneria.games.niya.common.StartBatch;

public class CoronaApplication extends BatchCoronaApplication {
	@Override
	public void connectOnLoad() {
		//connect to the TJ SDK
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The activity is read again inside run because the task executes later, and
				// ConnectTJ.connect is skipped when none is present.
				final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();

				if (activity != null) {
					ConnectTJ.connect(activity);
				} 
			}
		});
	}

	@Override
	public NamedJavaFunction[] genLuaFunctions() {
		// Each entry supplies its own Lua name, and the array's contents decide which bridges Lua
		// can call.
		return new NamedJavaFunction[] {
				new AdsInit(),
				new Ads(),
				new StartBatch(),
				new RedeemCodeBatch(),
				new ShowTJOfferWall(),			
				new NiyaInit()
		};
	}

	@Override
	public String getAppodealAppKey() {
		return "YOUR_APPODEAL_APP_KEY";
	}
	
	@Override
	public void onExiting() {
		// Any exception from Batch.onDestroy is caught and discarded, so exiting proceeds
		// regardless.
		try {
			Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
		} catch (Exception e) {}
	}
	
	public String getTapJoyAppID() {
		return AppConstants.TJ_APP_ID;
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
