/*
 * Extends the shared Batch-based Corona application and overrides only the Appodeal key, which it
 * sets to a placeholder.
 */
package com.velneria.technologies.general.RooftopAdventure;

import com.velneria.games.common.BatchCoronaApplication;

public class CoronaApplication extends BatchCoronaApplication {

	@Override
	public String getAppodealAppKey() {
		return "YOUR_APPODEAL_APP_KEY";
	}
}
