/*
 * Configures the shared Batch Corona application for this game. On load it posts a Tapjoy connect
 * to the UI thread. It offers three Java functions to Lua and supplies the Appodeal key and the
 * Tapjoy and Google IDs.
 */
package com.velneria.technologies.general.TowerDefence01;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;
import com.velneria.games.common.ConnectTJ;
import com.velneria.games.common.ShowTJOfferWall;

public class CoronaApplication extends BatchCoronaApplication {
    @Override
    public void connectOnLoad() {
        // The connect runs on the UI thread. The activity is read again inside the Runnable and
        // checked for null, because it may be gone by the time the Runnable runs.
        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
                if (coronaActivity != null) {

                    ConnectTJ.connect(coronaActivity);
                }
            }
        });
    }

    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        // Each entry is a NamedJavaFunction, so it carries the Lua-side name it is registered
        // under.
        return new NamedJavaFunction[] {
                new AdsInit(),
                new Ads(),
                new ShowTJOfferWall(),
        };
    }

    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }

    /**
     * These three getters read ZombieCar03's AppConstants, not this package's, so edits to the
     * local constants do not reach them.
     */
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
