/*
 * Adapts BatchCoronaApplication for IceWorldPenguin2 by overriding only the Appodeal app key,
 * which is a fixed literal.
 */
package com.velneria.games.IceWorldPenguin2;

import com.velneria.games.common.BatchCoronaApplication;

public class CoronaApplication extends BatchCoronaApplication {
	@Override
	public String getAppodealAppKey(){
		return "YOUR_APPODEAL_APP_KEY";
	}
}
