/*
 * Subclass of BatchCoronaApplication whose Appodeal key hook returns a fixed string.
 */
package com.gs.games.MonsterMania;

import com.velneria.games.common.BatchCoronaApplication;

public class CoronaApplication extends BatchCoronaApplication {
	@Override
	public String getAppodealAppKey() {
		return "todo";
	}
}
