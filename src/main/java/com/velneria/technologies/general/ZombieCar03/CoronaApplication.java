/*
 * This app-level subclass of BatchCoronaApplication supplies its hooks. It connects TapJoy on the
 * UI thread, exposes five Java functions to Lua and destroys Batch on exit. The TapJoy and Google
 * identifiers come from this package's AppConstants, while the Appodeal key is returned inline.
 */
package com.velneria.technologies.general.ZombieCar03;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;
import com.velneria.games.common.ConnectTJ;
import com.velneria.games.common.ShowTJOfferWall;
import com.velneria.games.niya.common.RedeemCodeBatch;
import com.velneria.games.niya.common.StartBatch;

public class CoronaApplication extends BatchCoronaApplication {
    @Override
    public void connectOnLoad() {
        CoronaEnvironment.getCoronaActivity().runOnUiThread(
            new Runnable() {
                public void run() {
                    // The activity is looked up again when the Runnable executes and is
                    // null-checked, so connect is skipped if none is present at that moment.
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
        // A new array with new instances is returned on each call; these five entries are what Lua
        // code can call.
        return new NamedJavaFunction[]{
            new AdsInit(),
            new Ads(),
            new StartBatch(),
            new RedeemCodeBatch(),
            new ShowTJOfferWall(),
        };
    }
    
    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }
    @Override
    public void onExiting() {
        // Any exception raised while destroying Batch is caught and ignored, so shutdown proceeds.
        try {
            Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
        } catch(Exception e) {}
    }
    public String getTapJoyAppID() {
        // This reads the static field at call time, so a value reassigned elsewhere is returned.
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
