/*
 * Starts a Tapjoy connection with the secret key from the game's BatchCoronaApplication and
 * records the outcome in a static flag that isConnected reports. The answer arrives through the
 * listener, so the flag stays false until the success callback runs.
 */
package com.velneria.games.common;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Connects Tapjoy with the game's secret key and remembers whether it connected.
 */
public class ConnectTJ {

	private static final String LOG_TAG = "ConnectTJ";
	/**
	 * Shared by all callers, and a later failure sets it back to false, so it reflects the latest
	 * outcome.
	 */
	private static boolean connected = false;

	public static void connect(Activity activity) {
		String sdkKey = ((BatchCoronaApplication) activity.getApplication()).getTapJoyAppSecretKey();
		Tapjoy.connect(activity.getApplicationContext(), sdkKey, new Hashtable<String, Object>(), new TJConnectListener() {
			@Override
			public void onConnectSuccess() {
				connected = true;
				Log.w(LOG_TAG, "Tapjoy connected.");
			}

			@Override
			public void onConnectFailure() {
				connected = false;
				Log.w(LOG_TAG, "Tapjoy connect failed.");
			}
		});
	}

	public static boolean isConnected() {
		return connected;
	}
}
