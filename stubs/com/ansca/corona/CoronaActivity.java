// Stand-in for the Corona engine's CoronaActivity: runs one Lua program and tells the runtime listeners
// of its life. The Lua file to run is the data of the launching Intent (main.lua on a device).
package com.ansca.corona;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.naef.jnlua.LuaState;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CoronaActivity extends Activity {
	CoronaRuntime runtime;
	private boolean suspended;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoronaEnvironment.activity = this;
		runtime = new CoronaRuntime(new LuaState());
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onLoaded(runtime);
		}
		Uri script = getIntent().getData();
		if (script != null) {
			try (InputStream in = new FileInputStream(script.getPath())) {
				LuaState L = runtime.getLuaState();
				L.load(in, "@" + script.getLastPathSegment());
				L.call(0, 0);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onStarted(runtime);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		suspended = true;
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onSuspended(runtime);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (suspended) {
			suspended = false;
			for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
				listener.onResumed(runtime);
			}
		}
	}

	@Override
	protected void onDestroy() {
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onExiting(runtime);
		}
		CoronaEnvironment.activity = null;
		super.onDestroy();
	}
}
