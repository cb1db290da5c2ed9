/*
 * Keeps all BatchCoronaApplication behavior and overrides only the Appodeal app key it returns.
 */
package com.velneria.games.ActionHeroesSpecialAgent;

import com.velneria.games.common.BatchCoronaApplication;

public class CoronaApplication extends BatchCoronaApplication {

	@Override
	public String getAppodealAppKey() {
		return "YOUR_APPODEAL_APP_KEY";
	}
}
