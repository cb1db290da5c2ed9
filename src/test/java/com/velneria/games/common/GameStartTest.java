/*
 * Robolectric tests that start a game through GameRun under a chosen Application and inspect the
 * googleCall table it registered on load. One test also drives the activity to destruction to
 * check the exit path.
 */
package com.velneria.games.common;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: a game starts, registers its Lua functions as googleCall, and exits. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	/**
	 * Collects the keys of googleCall, sorts them and joins them with commas, so the comparison
	 * does not depend on the order that pairs yields.
	 */
	private static final String LIST_FUNCTIONS = "names = {} for name in pairs(googleCall) do names[#names + 1] = name end table.sort(names) names = table.concat(names, ',')";

	@After
	public void reset() throws Exception {
		GameRun.reset();
	}

	@Test
	@Config(application = com.velneria.games.DinoRun.CoronaApplication.class)
	public void aGameThatKeepsTheBaseListGetsTheAds() throws Exception {
		GameRun game = GameRun.lua(LIST_FUNCTIONS);
		// DinoRun keeps the base genLuaFunctions, so only its two ad functions appear.
		assertEquals("ads,adsInit", game.eval("names"));
	}

	@Test
	@Config(application = com.ixbenix.games.monstermania.brave.CoronaApplication.class)
	public void aGameConnectsTapjoyOnLoadAndTearsDownOnExit() throws Exception {
		GameRun game = GameRun.lua(LIST_FUNCTIONS);
		assertEquals("TJSetUserInfo,ads,adsInit,niyaInit,redeemCodeBatch,showRewardVideo,showTJOfferWall,startBatch", game.eval("names"));
		assertTrue(ConnectTJ.isConnected());
		assertTrue(GameRun.logs("Tapjoy").contains("connect with key YOUR_TAPJOY_SECRET_KEY: connected"));
		assertTrue(GameRun.logs("Tapjoy").contains("onActivityStart"));

		// Destroying the activity should stop Tapjoy and reach the onExiting hook, which calls
		// Batch.onDestroy.
		game.controller.pause().stop().destroy();
		assertTrue(GameRun.logs("Tapjoy").contains("onActivityStop"));
		assertTrue(GameRun.logs("Batch").contains("onDestroy: stopped"));
	}
}
