package com.velneria.games.BraveRun2;

import com.velneria.games.common.BatchCoronaApplication;

public class CoronaApplication extends BatchCoronaApplication {

    @Override
    public String getAppodealAppKey() {

        // Returns the same fixed key string on every call, for the BatchCoronaApplication hook.
        return "YOUR_APPODEAL_APP_KEY";
    }
}
