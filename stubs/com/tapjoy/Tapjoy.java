// Stand-in for the Tapjoy SDK's Tapjoy class: connection, offer wall, rewarded video and the user's currency.
// Its server side is plain data: the user's balance of one currency, named by the setting tapjoy.currency
// (default "coins"); a finished video, and an offer wall as it closes, credit the setting tapjoy.reward
// (default 0: nothing earned).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public final class Tapjoy {
	private static final String TAG = "Tapjoy";
	private static final int OFFER_WALL_VIEW = 1;

	private static boolean connected;
	/** The balance that the server holds. */
	private static int balance;
	/** The last balance that this device saw. */
	private static int seenBalance;
	private static TJEarnedCurrencyListener earnedCurrencyListener;
	private static TJViewListener viewListener;
	private static TJVideoListener videoListener;

	private Tapjoy() {
	}

	/** Succeeds for a non-empty key. */
	public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
		// The listener is answered before connect returns and flags are ignored, while the Tapjoy
		// SDK answers only after its server replies.
		connected = sdkKey != null && !sdkKey.isEmpty();
		Log.i(TAG, "connect with key " + sdkKey + ": " + (connected ? "connected" : "failed"));
		if (connected) {
			listener.onConnectSuccess();
		} else {
			listener.onConnectFailure();
		}
		return connected;
	}

	public static boolean isConnected() {
		return connected;
	}

	public static void onActivityStart(Activity activity) {
		Log.i(TAG, "onActivityStart " + activity);
	}

	public static void onActivityStop(Activity activity) {
		Log.i(TAG, "onActivityStop " + activity);
	}

	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
		earnedCurrencyListener = listener;
	}

	public static void setTapjoyViewListener(TJViewListener listener) {
		viewListener = listener;
	}

	public static void setVideoListener(TJVideoListener listener) {
		videoListener = listener;
	}

	/** Opens the offer wall; the user's offers credit the reward as it closes. */
	public static void showOffers(TJOffersListener listener) {
		if (!connected) {
			Log.i(TAG, "showOffers: not connected");
			listener.onOffersResponseFailure("not connected");
			return;
		}
		Log.i(TAG, "showOffers: the offer wall opens");
		if (viewListener != null) {
			viewListener.onViewWillOpen(OFFER_WALL_VIEW);
			viewListener.onViewDidOpen(OFFER_WALL_VIEW);
		}
		listener.onOffersResponse();
		credit("offer wall");
		if (viewListener != null) {
			viewListener.onViewWillClose(OFFER_WALL_VIEW);
			viewListener.onViewDidClose(OFFER_WALL_VIEW);
		}
	}

	/** Plays a placement's video to its end, which credits the reward. */
	static void playVideo(String placement) {
		Log.i(TAG, "video of placement " + placement + " plays");
		if (videoListener != null) {
			videoListener.onVideoStart();
		}
		credit("video of placement " + placement);
		if (videoListener != null) {
			videoListener.onVideoComplete();
		}
	}

	private static void credit(String source) {
		int reward = Integer.getInteger("tapjoy.reward", 0);
		balance += reward;
		Log.i(TAG, source + " credited " + reward + " " + currency() + "; balance " + balance);
	}

	private static String currency() {
		return System.getProperty("tapjoy.currency", "coins");
	}

	/** Tells the earned-currency listener what the balance rose by since this device last saw it, then answers it. */
	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		if (!connected) {
			Log.i(TAG, "getCurrencyBalance: not connected");
			listener.onGetCurrencyBalanceResponseFailure("not connected");
			return;
		}
		int earned = balance - seenBalance;
		seenBalance = balance;
		Log.i(TAG, "getCurrencyBalance: " + balance + " " + currency() + ", earned " + earned);
		if (earned > 0 && earnedCurrencyListener != null) {
			earnedCurrencyListener.onEarnedCurrency(currency(), earned);
		}
		listener.onGetCurrencyBalanceResponse(currency(), balance);
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		if (amount > balance) {
			Log.i(TAG, "spendCurrency " + amount + ": balance " + balance + " is too low");
			listener.onSpendCurrencyResponseFailure("balance " + balance + " is too low");
			return;
		}
		balance -= amount;
		seenBalance = balance;
		Log.i(TAG, "spendCurrency " + amount + ": balance " + balance);
		listener.onSpendCurrencyResponse(currency(), balance);
	}

	public static void setUserID(String userId) {
		Log.i(TAG, "setUserID " + userId);
	}

	public static void setUserLevel(int level) {
		Log.i(TAG, "setUserLevel " + level);
	}

	public static void setUserCohortVariable(int index, String value) {
		Log.i(TAG, "setUserCohortVariable " + index + " = " + value);
	}
}
