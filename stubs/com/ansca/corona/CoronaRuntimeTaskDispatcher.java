// Stand-in for the Corona engine's CoronaRuntimeTaskDispatcher: hands tasks to the runtime of a Lua state.
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

import com.naef.jnlua.LuaState;

public class CoronaRuntimeTaskDispatcher {
	private final LuaState luaState;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public CoronaRuntimeTaskDispatcher(LuaState luaState) {
		this.luaState = luaState;
	}

	/** Posts the task to the main thread; it runs there only while the runtime of this Lua state lives. */
	public void send(final CoronaRuntimeTask task) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				CoronaActivity activity = CoronaEnvironment.activity;
				if (activity != null && activity.runtime.getLuaState() == luaState) {
					task.executeUsing(activity.runtime);
				}
			}
		});
	}
}
