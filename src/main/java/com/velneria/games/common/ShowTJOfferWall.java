package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJOffersListener;
import com.tapjoy.TJViewListener;
import com.tapjoy.Tapjoy;

/**
 * Lua-callable function that shows the Tapjoy offer wall and later calls the Lua callback with the
 * amount and currency name earned.
 */
public class ShowTJOfferWall implements NamedJavaFunction {

	private static final String LOG_TAG = "ShowTJOfferWall";
	private static String earnedCurrencyName = "";

	/**
	 * Static, so a second call replaces the task and dispatcher used by the listener registered on
	 * an earlier call.
	 */
	private static CoronaRuntimeTask task = null;
	private static CoronaRuntimeTaskDispatcher dispatcher = null;
	private static TJVirtualCurrency virtualCurrency = new TJVirtualCurrency();

	@Override
	public String getName() {
		return "showTJOfferWall";
	}

	private int earnedAmount=0;

	@Override
	public int invoke(LuaState luaState) {
		try{
			int callbackIndex = 1;
			try {
				// Argument 1 must be a Lua function; anything else returns 0 with nothing
				// registered, and the earlier call's listener keeps its task and dispatcher.
				luaState.checkType(callbackIndex, LuaType.FUNCTION);
			} catch (Exception ex) {
				ex.printStackTrace();
				return 0;
			}
			// Cleared once the argument is taken, so a call that fails after this leaves no task
			// from a previous call to be sent.
			task = null;
			dispatcher = null;
			luaState.pushValue(callbackIndex);
			// The registry reference keeps the callback alive after invoke returns; it is released
			// in the task.
			final int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);
			// The dispatcher lets a Tapjoy callback on another thread run Lua code on the Corona
			// runtime thread.
			dispatcher = new CoronaRuntimeTaskDispatcher(luaState);

			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					task = new CoronaRuntimeTask() {
						@Override
						public void executeUsing(CoronaRuntime runtime) {
							try {
								LuaState luaState = runtime.getLuaState();
								luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
								// Released as soon as it is read; the listener sends the task only
								// once.
								luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
								luaState.pushInteger(earnedAmount);
								luaState.pushString(earnedCurrencyName);
								luaState.call(2, 0);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					};

					Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
						@Override
						public void onEarnedCurrency(String currencyName, int amount) {
							// Only the first earning is sent, as the task releases the callback;
							// a later one leaves the fields to the amount the task reports.
							if (task != null) {
								earnedAmount = amount;
								earnedCurrencyName = currencyName;
								// Values are written to the fields before send, since the task
								// reads them when it runs, not when it is sent.
								dispatcher.send(task);
								task = null;
							}
							Log.w(LOG_TAG, "You've just earned " + amount + " " + currencyName);
						}});

					Tapjoy.setTapjoyViewListener(new TJViewListener() {
						@Override
						public void onViewDidClose(int viewType) {
							Log.w(LOG_TAG, "Offerwall has closed.");
							// Balance is fetched into the shared TJVirtualCurrency once the wall
							// closes.
							Tapjoy.getCurrencyBalance(virtualCurrency);
						}
						@Override
						public void onViewDidOpen(int viewType) {
							Log.w(LOG_TAG, "Offerwall has been shown.");
						}
						@Override
						public void onViewWillClose(int viewType) {
							Log.w(LOG_TAG, "Offerwall is about to go away.");
						}
						@Override
						public void onViewWillOpen(int viewType) {
							Log.w(LOG_TAG, "Offerwall is about to be shown.");
						}});

					Log.w(LOG_TAG, "Show TapJoy OfferWall !");
					Tapjoy.showOffers(new TJOffersListener() {
						@Override
						public void onOffersResponse() {
							Log.w(LOG_TAG, "Show TapJoy Offers Succeeded !");
						}
						@Override
						public void onOffersResponseFailure(String error) {
							Log.w(LOG_TAG, "Show TapJoy Offers Error: " + error);
						}
					});
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}

		return 0;
	}

}
