package com.velneria.games.ZombieCar2;

import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;

/**
 * By default, the Corona SDK creates an <code>Application</code> object for you at runtime.
 * This class replaces it with a custom <code>Application</code> class that supplies the
 * Appodeal application key.
 */
public class CoronaApplication extends BatchCoronaApplication {
    /**
     * Overrides the base class hook so this app supplies its own Appodeal key; every call returns
     * the same literal.
     */
    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }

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
