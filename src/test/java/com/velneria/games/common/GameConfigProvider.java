package com.velneria.games.common;

import android.app.Application;

import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * Makes the Application class named by the system property "game" Robolectric's application, as
 * Android would create it for that game; a test's own @Config still overrides it.
 */
public class GameConfigProvider implements GlobalConfigProvider {
	@Override
	public Config get() {
		Config.Builder config = Config.Builder.defaults();
		String game = System.getProperty("game");
		// Without -Dgame, Robolectric's defaults stand.
		if (game != null) {
			try {
				// A class that is not an Application makes asSubclass throw. An unknown name stops
				// the run with the name in the message.
				config.setApplication(Class.forName(game).asSubclass(Application.class));
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException("No such game: " + game, e);
			}
		}
		return config.build();
	}
}
