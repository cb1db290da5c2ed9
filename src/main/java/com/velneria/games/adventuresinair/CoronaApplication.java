package com.velneria.games.adventuresinair;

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
}
