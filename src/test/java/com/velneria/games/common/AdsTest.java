/*
 * Robolectric tests of adsInit and ads under DinoRun's Application, reading each show request and
 * its key from the Appodeal log tag.
 */
package com.velneria.games.common;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: adsInit and ads show Appodeal ads with the game's key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.velneria.games.DinoRun.CoronaApplication.class)
public class AdsTest {

	@After
	public void reset() throws Exception {
		GameRun.reset();
	}

	@Test
	public void adsInitThenAdsShowsAdsWithTheGamesKey() throws Exception {
		GameRun.lua("googleCall.adsInit() googleCall.ads() googleCall.ads('banner')");
		String logs = GameRun.logs("Appodeal");
		// With no argument, ads shows an interstitial, and the key reaches the log through AdsInit
		// reading the Application's getAppodealAppKey.
		assertTrue(logs, logs.contains("show interstitial for key YOUR_APPODEAL_APP_KEY"));
		assertTrue(logs, logs.contains("show banner for key YOUR_APPODEAL_APP_KEY"));
	}

	@Test
	public void adsBeforeAdsInitShowsNothing() throws Exception {
		GameRun.lua("googleCall.ads('banner')");
		// Exact equality shows that the banner request was the only Appodeal log and that no
		// initialization came before it.
		assertEquals("show banner: not initialized\n", GameRun.logs("Appodeal"));
	}
}
