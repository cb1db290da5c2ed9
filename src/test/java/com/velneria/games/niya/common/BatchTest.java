/*
 * Checks Batch promo codes and automatic offers by running Lua that calls googleCall, after each
 * test sets the batch.codes or batch.offer system property that Batch reads. Results come back as
 * Lua globals or as Batch's log, and reset runs after every test.
 */
package com.velneria.games.niya.common;

import com.velneria.games.common.GameRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 3: Batch start, promo codes and automatic offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.velneria.technologies.general.TowerDefence02.CoronaApplication.class)
public class BatchTest {
	/**
	 * Lua listener that adds one "ok answer" entry per call, so several redeem outcomes can be
	 * compared as one joined string.
	 */
	private static final String RESULT_LISTENER = "results = {} function onCode(ok, answer) results[#results + 1] = tostring(ok) .. ' ' .. tostring(answer) end ";

	@After
	public void reset() throws Exception {
		GameRun.reset();
	}

	@Test
	@Config(application = com.velneria.technologies.general.UnityPackageTest.CoronaApplication.class)
	public void startBatchThenRedeemCodeGivesTheCodesResources() throws Exception {
		// Entries are separated by ';', with the code before ':' and its resources as NAME=number
		// joined by ','.
		System.setProperty("batch.codes", "WELCOME:COINS=100,GEMS=5;VIP:GEMS=50");
		GameRun game = GameRun.lua("googleCall.startBatch('BATCH_KEY')"
				+ " googleCall.redeemCodeBatch('WELCOME', function(ok, offer) result = tostring(ok) .. ' ' .. offer.COINS .. ' ' .. offer.GEMS end)");
		assertEquals("true 100 5", game.eval("result"));
	}

	@Test
	public void niyaInitGetsTheWaitingOfferOnce() throws Exception {
		System.setProperty("batch.offer", "COINS=20");
		GameRun game = GameRun.lua("offers = 0 googleCall.niyaInit(function(offer) offers = offers + 1 coins = offer.COINS end)"
				+ " googleCall.startBatch('BATCH_KEY')");
		// Batch.onStart hands over a waiting offer only once, so this second start must leave
		// offers at 1.
		game.run("googleCall.startBatch('BATCH_KEY')");
		assertEquals("20", game.eval("coins"));
		assertEquals("1", game.eval("offers"));
	}

	@Test
	public void aTooEarlyOrUnknownCodeReachesTheListenerAsFalseWithItsReason() throws Exception {
		System.setProperty("batch.codes", "WELCOME:COINS=100");
		GameRun game = GameRun.lua(RESULT_LISTENER + "googleCall.redeemCodeBatch('WELCOME', onCode)");
		// The first redeem came before any start, so it fails with NOT_STARTED; redeemCode matches
		// codes case-sensitively, so 'welcome' fails with INVALID_CODE.
		game.run("googleCall.startBatch('BATCH_KEY') googleCall.redeemCodeBatch('welcome', onCode)");
		assertEquals("false NOT_STARTED,false INVALID_CODE", game.eval("table.concat(results, ',')"));
	}

	@Test
	public void anEmptyKeyStartsNothingAndAListenerThatIsNotAFunctionIsRefused() throws Exception {
		System.setProperty("batch.codes", "WELCOME:COINS=100");
		GameRun game = GameRun.lua(RESULT_LISTENER + "googleCall.startBatch('') googleCall.redeemCodeBatch('WELCOME', onCode)");
		game.run("googleCall.startBatch('BATCH_KEY') googleCall.redeemCodeBatch('WELCOME', 'onCode') googleCall.niyaInit(nil)");
		assertEquals("false NOT_STARTED", game.eval("table.concat(results, ',')"));
		// This log line would appear only if the redeem that used the string 'onCode' had reached
		// Batch.
		assertFalse(GameRun.logs("Batch").contains("redeemCode WELCOME: COINS=100"));
	}
}
