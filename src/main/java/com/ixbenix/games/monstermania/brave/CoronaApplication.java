/*
 * Sets up the Corona application by overriding hooks of BatchCoronaApplication. It returns fixed
 * keys, taken from AppConstants or written as literals, supplies the Java functions exposed to
 * Lua, and ties Tapjoy to the Corona activity's lifecycle. Work that touches the activity at load
 * and at start is posted to the UI thread. onExiting calls Tapjoy directly and then runs the
 * superclass's exit handling.
 */
package com.ixbenix.games.monstermania.brave;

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
        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is looked up again inside the runnable and checked for null,
                // because the connect runs later on the UI thread.
                CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
                if (activity != null) {
                    ConnectTJ.connect(activity);
                }
            }
        });
    }

    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        // Builds eight new function objects on each call.
        return new NamedJavaFunction[] {
                new AdsInit(),
                new Ads(),
                new StartBatch(), new RedeemCodeBatch(),
                new ShowTJOfferWall(), new ShowRewardVideo(), new TJSetUserInfo(),
                new NiyaInit(),
        };
    }

    @Override
    public void onStarted() {
        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tapjoy.onActivityStart(CoronaEnvironment.getCoronaActivity());
            }
        });
    }

    @Override
    public void onExiting() {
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
