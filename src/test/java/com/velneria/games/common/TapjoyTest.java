/*
 * Robolectric tests of the offer wall, rewarded video and user info functions under the brave
 * game's Application, which connects Tapjoy on load. Rewards come from the system properties
 * tapjoy.reward and tapjoy.currency. Tapjoy's balance and ConnectTJ's flag are static fields
 * changed through GameRun.set, and the @After hook clears both kinds.
 */
package com.velneria.games.common;

import com.tapjoy.Tapjoy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 4, 5 and 6: the offer wall, rewarded video and user info, through a game that connects Tapjoy on load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ixbenix.games.monstermania.brave.CoronaApplication.class)
public class TapjoyTest {
	/**
	 * Stores amount and currency name as one string in the global earned, so a reward of 5 gems
	 * reads "5 gems".
	 */
	private static final String REWARD_LISTENER = "function onReward(amount, name) earned = amount .. ' ' .. name end ";

	@After
	public void reset() throws Exception {
		GameRun.reset();
	}

	@Test
	public void offerWallCallsBackWithTheAmountEarned() throws Exception {
		System.setProperty("tapjoy.reward", "10");
		GameRun game = GameRun.lua("googleCall.showTJOfferWall(function(amount, name) earned = amount .. ' ' .. name end)");
		// With tapjoy.currency unset, the currency name arrives as coins.
		assertEquals("10 coins", game.eval("earned"));
	}

	@Test
	public void theOfferWallListenerGetsTheFirstEarningOnceAfterARefusedCall() throws Exception {
		// The second call passes a string, which is refused and must leave the first listener in
		// place.
		GameRun game = GameRun.lua("calls = 0 googleCall.showTJOfferWall(function(amount) calls = calls + 1 earned = amount end)"
				+ " googleCall.showTJOfferWall('later')");
		GameRun.set(Tapjoy.class, "balance", 10);
		Tapjoy.getCurrencyBalance(new TJVirtualCurrency());
		GameRun.set(Tapjoy.class, "balance", 30);
		// Balances of 10 and then 30 give two earnings, and "1 10" shows that the listener ran
		// once, with the first amount only.
		Tapjoy.getCurrencyBalance(new TJVirtualCurrency());
		GameRun.settle();
		assertEquals("1 10", game.eval("calls .. ' ' .. earned"));
	}

	@Test
	public void aVideoAfterTheOfferWallReportsItsReward() throws Exception {
		System.setProperty("tapjoy.reward", "5");
		GameRun game = GameRun.lua(REWARD_LISTENER + "googleCall.showRewardVideo(onReward)"
				+ " googleCall.showTJOfferWall(function() end)"
				+ " googleCall.showRewardVideo(onReward)");
		// The reward checked is the one reported for the video requested after the offer wall.
		assertEquals("5 coins", game.eval("earned"));
	}

	@Test
	public void rewardVideoCallsBackWithTheReward() throws Exception {
		System.setProperty("tapjoy.reward", "5");
		System.setProperty("tapjoy.currency", "gems");
		GameRun game = GameRun.lua(REWARD_LISTENER + "first = googleCall.showRewardVideo(onReward)");
		game.run("second = googleCall.showRewardVideo(onReward)");
		// The first request, made during startup, finds no video ready and answers false, and the
		// second request, made later, shows the video.
		assertEquals("false", game.eval("first"));
		assertEquals("true", game.eval("second"));
		assertEquals("5 gems", game.eval("earned"));
	}

	@Test
	public void rewardVideoAnswersFalseUntilConnectedAndReady() throws Exception {
		GameRun game = GameRun.lua(REWARD_LISTENER);
		// With the flag forced false, the first call answers false and reconnects, the second
		// answers false because no video is ready yet, and the third shows it.
		GameRun.set(ConnectTJ.class, "connected", false);
		game.run("answers = tostring(googleCall.showRewardVideo(onReward))");
		assertTrue(ConnectTJ.isConnected());
		game.run("answers = answers .. ',' .. tostring(googleCall.showRewardVideo(onReward))");
		game.run("answers = answers .. ',' .. tostring(googleCall.showRewardVideo(onReward))");
		assertEquals("false,false,true", game.eval("answers"));
	}

	@Test
	public void aListenerThatIsNotAFunctionIsRefused() throws Exception {
		// select('#', ...) counts returned values, so 0 means that a refused listener makes the
		// function return nothing, not false or nil.
		GameRun game = GameRun.lua("wall = select('#', googleCall.showTJOfferWall('later'))"
				+ " video = select('#', googleCall.showRewardVideo({}))");
		assertEquals("0", game.eval("wall"));
		assertEquals("0", game.eval("video"));
		assertFalse(GameRun.logs("Tapjoy").contains("showOffers"));
		assertFalse(GameRun.logs("Tapjoy").contains("placement"));
	}

	@Test
	public void userInfoReachesTapjoy() throws Exception {
		GameRun.lua("googleCall.TJSetUserInfo('UserID', 'player7', 2)"
				+ " googleCall.TJSetUserInfo('Level', '12')"
				+ " googleCall.TJSetUserInfo('Stamina', '40')");
		// The game's start call runs on the UI thread and may log between the background task's lines.
		String logs = GameRun.logs("Tapjoy").replaceAll("onActivityStart .*\n", "");
		// A third argument on UserID also sets cohort variable 1, and Stamina is sent as cohort
		// variable 2.
		assertTrue(logs, logs.contains("setUserID player7\nsetUserCohortVariable 1 = 2\n"));
		assertTrue(logs, logs.contains("setUserLevel 12\n"));
		assertTrue(logs, logs.contains("setUserCohortVariable 2 = 40\n"));
	}

	@Test
	public void aLevelThatIsNotANumberSendsNoLevel() throws Exception {
		// 'high' is not a number, so no level call is made.
		GameRun.lua("googleCall.TJSetUserInfo('Level', 'high')");
		assertFalse(GameRun.logs("Tapjoy").contains("setUserLevel"));
	}
}
