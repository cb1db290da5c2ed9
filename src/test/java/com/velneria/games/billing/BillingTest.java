/*
 * Robolectric tests of the billing, exit prompt and music functions registered as googleCall, run
 * through GameRun under TowerDefence02's Application unless a test names another. GameInterface
 * logs each billing call and holds the static settings pays and musicEnabled, which tests change
 * with GameRun.set and the @After hook restores.
 */
package com.velneria.games.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.GameRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cmgame.billing.api.GameInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7: China Mobile billing, the exit prompt and the music setting, through the games that list them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.velneria.technologies.general.TowerDefence02.CoronaApplication.class)
public class BillingTest {
	/**
	 * onBilling appends each result, and table.concat in the assertions accepts only strings and
	 * numbers, so results come as 0 or 1 and not as booleans.
	 */
	private static final String BUY = "results = {} function onBilling(bought) results[#results + 1] = bought end"
			+ " googleCall.iapBilling(onBilling, '3', false)";

	@After
	public void reset() throws Exception {
		GameRun.reset();
	}

	@Test
	public void iapBillingReportsUnpaidUntilTheBillingPays() throws Exception {
		GameRun game = GameRun.lua(BUY);
		GameRun.set(GameInterface.class, "pays", true);
		// The purchase in the start script ran unpaid and gave 0, and this second one, after pays
		// is set, gives 1.
		game.run("googleCall.iapBilling(onBilling, '3', false)");
		assertEquals("0,1", game.eval("table.concat(results, ',')"));
		// This game logs the index '3' as 03, while BraveRun2 in the next test sends it unchanged.
		assertTrue(GameRun.logs("GameInterface").startsWith("doBilling 03: not paid\n"));
	}

	@Test
	@Config(application = com.velneria.games.BraveRun2.CoronaApplication.class)
	public void braveRun2SendsTheBillingIndexAsGiven() throws Exception {
		GameRun.lua(BUY);
		// Exact equality shows that the start script made a single billing call.
		assertEquals("doBilling 3: not paid\n", GameRun.logs("GameInterface"));
	}

	@Test
	public void aListenerThatIsNotAFunctionStartsNoPurchase() throws Exception {
		// A string in place of the listener makes iapBilling return before billing, so nothing is
		// logged.
		GameRun.lua("googleCall.iapBilling('onBilling', '3', true)");
		assertEquals("", GameRun.logs("GameInterface"));
	}

	@Test
	public void exitGameAsksAndCancellingKeepsTheGameRunning() throws Exception {
		GameRun game = GameRun.lua("googleCall.exitGame()");
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// settle runs the work that the click posted before the dialog and the activity are
		// checked.
		GameRun.settle();
		assertFalse(prompt.isShowing());
		assertFalse(game.controller.get().isFinishing());
	}

	@Test
	public void musicOptionReturnsThePlayersSetting() throws Exception {
		GameRun game = GameRun.lua("first = googleCall.musicOption()");
		// The first call read the default true restored by reset, and the setting is changed
		// before the second call.
		GameRun.set(GameInterface.class, "musicEnabled", false);
		game.run("second = googleCall.musicOption()");
		assertEquals("true", game.eval("first"));
		assertEquals("false", game.eval("second"));
	}

	@Test
	@Config(application = android.app.Application.class)
	public void aGameWithoutItsOwnApplicationRunsTheFunctionsThatItsEngineRegisters() throws Exception {
		// A plain Application registers nothing, so this listener registers the flappyduck
		// functions itself and pops the table afterwards.
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
			public void onLoaded(CoronaRuntime runtime) {
				runtime.getLuaState().register("googleCall", new NamedJavaFunction[] {
						new com.velneria.games.flappyduck.ExitGame(),
						new com.velneria.games.flappyduck.IAPBilling(),
						new com.velneria.games.flappyduck.MusicOption(),
				});
				runtime.getLuaState().pop(1);
			}

			public void onStarted(CoronaRuntime runtime) {
			}

			public void onSuspended(CoronaRuntime runtime) {
			}

			public void onResumed(CoronaRuntime runtime) {
			}

			public void onExiting(CoronaRuntime runtime) {
			}
		});
		GameRun game = GameRun.lua(BUY + " music = googleCall.musicOption() googleCall.exitGame()");
		assertEquals("0", game.eval("table.concat(results, ',')"));
		assertEquals("true", game.eval("music"));
		// The flappyduck billing also pads the index to 03 and reports 0 while billing does not
		// pay.
		assertTrue(GameRun.logs("GameInterface").contains("doBilling 03: not paid\n"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
