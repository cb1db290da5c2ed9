package com.velneria.games.common;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.batch.android.Batch;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Base of the games' Application classes: when the Corona runtime loads, it registers the game's Lua
 * functions as the table "googleCall"; Batch is torn down when the game exits.
 */
public abstract class BatchCoronaApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// This runs once, before any runtime loads. With the default getGoogleAppID it passes
		// null.
		Batch.Push.setGCMSenderId(getGoogleAppID());
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
			@Override
			public void onLoaded(CoronaRuntime runtime) {
				// This runs on every load, before googleCall is registered, so a subclass hook
				// cannot use the Lua functions yet.
				connectOnLoad();
				LuaState L = runtime.getLuaState();
				L.register("googleCall", genLuaFunctions());
				// register leaves the table on the Lua stack.
				L.pop(1);
			}

			@Override
			public void onStarted(CoronaRuntime runtime) {
				BatchCoronaApplication.this.onStarted();
			}

			@Override
			public void onSuspended(CoronaRuntime runtime) {
			}

			@Override
			public void onResumed(CoronaRuntime runtime) {
			}

			@Override
			public void onExiting(CoronaRuntime runtime) {
				BatchCoronaApplication.this.onExiting();
			}
		});
	}

	/**
	 * AdsInit reads this on the UI thread when Lua calls adsInit.
	 */
	public abstract String getAppodealAppKey();

	/**
	 * The Java functions exposed to Lua in "googleCall"; games that don't override it get the ads.
	 */
	public NamedJavaFunction[] genLuaFunctions() {
		return new NamedJavaFunction[] {
				new AdsInit(),
				new Ads(),
		};
	}

	public void connectOnLoad() {
	}

	public void onStarted() {
	}

	public void onExiting() {
		// Subclasses that override onExiting must call super, or Batch is never torn down.
		Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
	}

	public String getTapJoyAppSecretKey() {
		return null;
	}

	public String getGoogleAppID() {
		return null;
	}
}
