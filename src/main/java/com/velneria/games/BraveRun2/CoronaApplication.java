/*
 * Subclasses the shared base application, returning a fixed ad app key and overriding the list of
 * Lua-callable Java functions with five entries.
 */
package com.velneria.games.BraveRun2;

import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;

public class CoronaApplication extends BatchCoronaApplication {

    @Override
    public String getAppodealAppKey() {

        return "YOUR_APPODEAL_APP_KEY";
    }

    /**
     * Does not call super, so these five instances are the whole list returned.
     */
    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        // The ads of the base class, with this game's China Mobile billing functions.
        return new NamedJavaFunction[] {
                new AdsInit(),
                new Ads(),
                new ExitGame(),
                new IAPBilling(),
                new MusicOption(),
        };
    }
}
