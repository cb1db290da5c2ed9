/*
 * Configures the shared Batch Corona application for this game. On load it posts a Tapjoy connect
 * to the UI thread. It offers nine Java functions to Lua. On exit it tells Batch that the activity
 * is being destroyed. The Tapjoy and Google IDs come from another game's constants class.
 */
package com.velneria.technologies.general.TowerDefence02;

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
        // The connect is posted to the UI thread. The activity is fetched again inside the
        // Runnable and null-checked, because it may be gone when the Runnable runs.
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
        // ExitGame, IAPBilling and MusicOption are not imported, so they resolve to classes in
        // this package.
        return new NamedJavaFunction[] {
                new AdsInit(),
                new Ads(),
                new StartBatch(),
                new RedeemCodeBatch(),
                new ShowTJOfferWall(),
                new NiyaInit(),
                new ExitGame(),
                new IAPBilling(),
                new MusicOption(),
        };
    }

    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }

    @Override
    public void onExiting() {
        // Any exception from Batch.onDestroy is swallowed, so shutdown continues.
        try {
            Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
        } catch(Exception e) {}
    }

    /**
     * These getters read ZombieCar03's AppConstants rather than this package's, so edits to the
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
