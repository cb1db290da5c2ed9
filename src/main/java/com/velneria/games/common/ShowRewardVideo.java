package com.velneria.games.common;

import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "showRewardVideo"; argument 1 is a listener that gets the amount and currency name
 * earned once the video is dismissed. Returns whether a video was shown: false while Tapjoy is not
 * connected or no video is ready yet, and the caller tries again.
 */
public class ShowRewardVideo implements NamedJavaFunction {

	@Override
	public String getName() {
		return "showRewardVideo";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			// A non-function is logged and returns no values, not false, so in Lua select('#',
			// ...) gives 0.
			luaState.checkType(1, LuaType.FUNCTION);
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
		luaState.pushValue(1);
		// ref pops the pushed copy and pins the function until release. It is released exactly
		// once, either after the dismiss or below when no video is shown.
		final int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(luaState);

		boolean shown = TJVideoUtil.getInstance().showVideo(new MyTJVideoContentListener() {
			@Override
			public void onContentDismiss(final int amount, final String currencyName) {
				// The dispatcher queues the Lua call for the Corona runtime instead of running it
				// on the callback's thread.
				dispatcher.send(new CoronaRuntimeTask() {
					@Override
					public void executeUsing(CoronaRuntime runtime) {
						try {
							LuaState luaState = runtime.getLuaState();
							luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
							// The function is already on the stack, so releasing it before the
							// call still frees it when the listener raises.
							luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
							luaState.pushInteger(amount);
							luaState.pushString(currencyName);
							luaState.call(2, 0);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				});
			}
		});
		if (!shown) {
			// No video will be dismissed for this listener.
			luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
		}
		luaState.pushBoolean(shown);
		return 1;
	}
}
