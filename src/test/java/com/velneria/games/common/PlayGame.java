package com.velneria.games.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs one game on a Lua script, as a device would: mvn -B -q test -Dtest=PlayGame
 * -Dgame=<its CoronaApplication class> -Dscript=<a Lua file>. Not a test: surefire's default
 * includes leave it out.
 */
@RunWith(PlayGame.Runner.class)
public class PlayGame {

	/** Sends Robolectric's log to standard output before the game's Application is created. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
			// A system property holds for the whole JVM, not just this runner.
			System.setProperty("robolectric.logging", "stdout");
		}
	}

	@Test
	public void play() throws Exception {
		// -Dscript is required, because with it unset new File(null) throws a
		// NullPointerException.
		GameRun game = GameRun.file(System.getProperty("script"));
		game.controller.pause().stop().destroy();
		// Settling after destroy lets exit work queued by onExiting finish before the run ends.
		GameRun.settle();
	}
}
