package com.velneria.games.niya.common;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.batch.android.Batch;
import com.batch.android.BatchUnlockListener;
import com.batch.android.Offer;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "niyaInit"; argument 1 is a listener that gets each offer Batch hands over by
 * itself, as a table of resource reference to quantity.
 */
public class NiyaInit implements NamedJavaFunction {

	@Override
	public String getName() {
		return "niyaInit";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			// A bad argument returns before anything is pinned or installed.
			luaState.checkType(1, LuaType.FUNCTION);
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
		luaState.pushValue(1);
		// Kept for every offer to come, so it is never released.
		final int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(luaState);

		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Batch.Unlock.setUnlockListener(new BatchUnlockListener() {
					@Override
					public void onRedeemAutomaticOffer(final Offer offer) {
						// The key is only read here, never released, so every later offer reaches
						// the same function.
						dispatcher.send(new CoronaRuntimeTask() {
							@Override
							public void executeUsing(CoronaRuntime runtime) {
								try {
									LuaState luaState = runtime.getLuaState();
									luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
									// This leaves exactly one table on the stack, matching call(1,
									// 0).
									RedeemCodeBatch.pushResources(luaState, offer);
									luaState.call(1, 0);
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						});
					}
				});
			}
		});
		return 0;
	}
}
