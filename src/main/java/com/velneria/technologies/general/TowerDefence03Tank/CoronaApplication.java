/*
 * Sets up one game's BatchCoronaApplication subclass by overriding its hooks. One hook posts a
 * TapJoy connect onto the Corona activity's UI thread, one lists the Java functions made callable
 * from Lua, and one shuts Batch down on exit. The remaining hooks return the Appodeal key and the
 * TapJoy and Google identifiers.
 */
package com.velneria.technologies.general.TowerDefence03Tank;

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
        CoronaEnvironment.getCoronaActivity().runOnUiThread(
            new Runnable() {
                public void run() {
                    // The activity is fetched again inside the Runnable and null-checked, so the
                    // TapJoy connect is skipped if no activity exists when the posted task finally
                    // runs.
                    CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
                    if (activity != null) {
                        ConnectTJ.connect(activity);
                    }
                }
            }
        );
    }
    
    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        // A fresh array of new function objects is built on each call; this list has six entries
        // and, unlike the ZombieCar03 app, includes NiyaInit.
        return new NamedJavaFunction[]{
            new AdsInit(),
            new Ads(),
            new StartBatch(),
            new RedeemCodeBatch(),
            new ShowTJOfferWall(),
            new NiyaInit(),
        };
    }
    
    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }
    @Override
    public void onExiting() {
        // Any exception from shutting down Batch is caught and discarded, so a failure there
        // cannot interrupt the exit path.
        try {
            Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
        } catch(Exception e) {}
    }
    public String getTapJoyAppID() {
        return com.velneria.technologies.general.ZombieCar03.AppConstants.TJ_APP_ID;
    }
    @Override
    public String getTapJoyAppSecretKey() {
        return com.velneria.technologies.general.ZombieCar03.AppConstants.TJ_SECRET_KEY;
    }
    @Override
    public String getGoogleAppID() {
        return com.velneria.technologies.general.ZombieCar03.AppConstants.GOOGLE_APP_ID;
    }
}
