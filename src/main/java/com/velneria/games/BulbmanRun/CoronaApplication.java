/*
 * Sets up the Bulbman Run Corona app on top of BatchCoronaApplication. It returns a fixed Appodeal
 * app key, hands four NamedJavaFunction objects to the Lua side, and shuts Batch down when the app
 * exits.
 */
package com.velneria.games.BulbmanRun;

import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;
import com.velneria.games.niya.common.RedeemCodeBatch;
import com.velneria.games.niya.common.StartBatch;

public class CoronaApplication extends BatchCoronaApplication {
	@Override
	public String getAppodealAppKey(){
		return "YOUR_APPODEAL_APP_KEY";
	}

	@Override
	public NamedJavaFunction[] genLuaFunctions() {
		return new NamedJavaFunction[] {
				new AdsInit(),
				new Ads(),
				new StartBatch(),
				new RedeemCodeBatch()
		};
	}

	@Override
	public void onExiting() {

		// Batch.onDestroy gets the current Corona activity. Any Exception it throws is caught and
		// dropped, so it cannot escape onExiting.
		try {  
		      Batch.onDestroy(CoronaEnvironment.getCoronaActivity());    
		} catch(Exception e){  
			//ignore
		}
		
		
	}
}
