/*
 * Redeems a Batch promo code for Lua. invoke checks the arguments, pins the listener in the Lua
 * registry and asks Batch on the UI thread. Either Batch callback sends a resultTask through the
 * dispatcher, which runs on the Lua runtime, calls the listener and frees the reference.
 * pushResources is shared with NiyaInit.
 */
package com.velneria.games.niya.common;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.batch.android.Batch;
import com.batch.android.BatchCodeListener;
import com.batch.android.FailReason;
import com.batch.android.Offer;
import com.batch.android.Resource;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "redeemCodeBatch"; arguments are a promo code and a listener, which gets (true, a
 * table of resource reference to quantity) when the code is redeemed, else (false, the reason).
 */
public class RedeemCodeBatch implements NamedJavaFunction {

	@Override
	public String getName() {
		return "redeemCodeBatch";
	}

	@Override
	public int invoke(LuaState luaState) {
		final String code;
		try {
			// On a wrong argument, returning 0 skips the redemption without raising a Lua error,
			// and the listener is never called.
			code = luaState.checkString(1);
			luaState.checkType(2, LuaType.FUNCTION);
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
		luaState.pushValue(2);
		// ref pops the copy pushed above and keeps the function alive across the asynchronous
		// call.
		final int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(luaState);

		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Batch.Unlock.redeemCode(code, new BatchCodeListener() {
					@Override
					public void onRedeemCodeSuccess(String code, Offer offer) {
						dispatcher.send(resultTask(luaFunctionReferenceKey, offer, null));
					}

					@Override
					public void onRedeemCodeFailed(String code, FailReason reason) {
						dispatcher.send(resultTask(luaFunctionReferenceKey, null, reason));
					}
				});
			}
		});
		return 0;
	}

	private static CoronaRuntimeTask resultTask(final int luaFunctionReferenceKey, final Offer offer,
			final FailReason reason) {
		return new CoronaRuntimeTask() {
			@Override
			public void executeUsing(CoronaRuntime runtime) {
				try {
					LuaState luaState = runtime.getLuaState();
					luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
					// Freeing the slot right after fetching leaves the function on the stack, so
					// each listener runs at most once.
					luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
					luaState.pushBoolean(offer != null);
					if (offer != null) {
						pushResources(luaState, offer);
					} else {
						luaState.pushString(reason.name());
					}
					// The stack holds the listener, the boolean and the table or reason name,
					// hence two arguments.
					luaState.call(2, 0);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
	}

	/** Pushes the offer as a table of resource reference to quantity. */
	static void pushResources(LuaState luaState, Offer offer) {
		luaState.newTable();
		for (Resource resource : offer.getResources()) {
			luaState.pushInteger(resource.getQuantity());
			// setField pops the quantity into the table at -2, so a resource "coins" with quantity
			// 100 gives {coins = 100}, and a repeated reference keeps the last quantity.
			luaState.setField(-2, resource.getReference());
		}
	}
}
