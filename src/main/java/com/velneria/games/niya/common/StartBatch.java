/*
 * Starts Batch from Lua: the API key is checked on the Lua thread, then the config is set and the
 * session started on the UI thread.
 */
package com.velneria.games.niya.common;

import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.batch.android.Config;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "startBatch"; argument 1 is the Batch API key, with which Batch starts.
 */
public class StartBatch implements NamedJavaFunction {

	@Override
	public String getName() {
		return "startBatch";
	}

	@Override
	public int invoke(LuaState luaState) {
		final String apiKey;
		try {
			apiKey = luaState.checkString(1);
		} catch (Exception ex) {
			ex.printStackTrace();
			// A missing or non-string key returns without a Lua error, and Batch is not started.
			return 0;
		}
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Batch.setConfig(new Config(apiKey));
				Batch.onStart(CoronaEnvironment.getCoronaActivity());
			}
		});
		return 0;
	}
}
