// Stand-in for the Batch SDK's Batch class: push, promo codes and offers. Its server side is plain data:
// the dashboard's promo codes, from the setting batch.codes (such as WELCOME:COINS=100,GEMS=5;VIP:GEMS=50),
// and an offer waiting for this install, from the setting batch.offer (such as COINS=20).
package com.batch.android;

import android.app.Activity;
import android.util.Log;

public final class Batch {
	private static final String TAG = "Batch";

	private static Config config;
	private static boolean running;
	private static BatchUnlockListener unlockListener;
	private static boolean offerDelivered;

	private Batch() {
	}

	public static void setConfig(Config config) {
		Batch.config = config;
		Log.i(TAG, "setConfig with key " + config.apiKey);
	}

	/** Batch runs from here, given a non-empty key, until onDestroy; a waiting offer goes to the unlock listener, once. */
	public static void onStart(Activity activity) {
		running = config != null && config.apiKey != null && !config.apiKey.isEmpty();
		Log.i(TAG, "onStart: " + (running ? "running" : "no API key, not started"));
		String waitingOffer = System.getProperty("batch.offer");
		if (running && waitingOffer != null && !offerDelivered && unlockListener != null) {
			offerDelivered = true;
			Log.i(TAG, "automatic offer " + waitingOffer);
			unlockListener.onRedeemAutomaticOffer(new Offer(waitingOffer));
		}
	}

	public static void onDestroy(Activity activity) {
		running = false;
		Log.i(TAG, "onDestroy: stopped");
	}

	public static final class Push {
		private Push() {
		}

		public static void setGCMSenderId(String senderId) {
			Log.i(TAG, "setGCMSenderId " + senderId);
		}
	}

	public static final class Unlock {
		private Unlock() {
		}

		public static void setUnlockListener(BatchUnlockListener listener) {
			unlockListener = listener;
		}

		/** Succeeds with the offer of a code that the dashboard holds, while Batch runs. */
		public static void redeemCode(String code, BatchCodeListener listener) {
			if (!running) {
				Log.i(TAG, "redeemCode " + code + ": not started");
				listener.onRedeemCodeFailed(code, FailReason.NOT_STARTED);
				return;
			}
			for (String entry : System.getProperty("batch.codes", "").split(";")) {
				int colon = entry.indexOf(':');
				if (colon > 0 && entry.substring(0, colon).equals(code)) {
					Log.i(TAG, "redeemCode " + code + ": " + entry.substring(colon + 1));
					listener.onRedeemCodeSuccess(code, new Offer(entry.substring(colon + 1)));
					return;
				}
			}
			Log.i(TAG, "redeemCode " + code + ": no such code");
			listener.onRedeemCodeFailed(code, FailReason.INVALID_CODE);
		}
	}
}
