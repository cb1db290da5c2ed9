// Stand-in for China Mobile's game billing SDK: the exit prompt, the player's music setting and purchases.
// It takes no payment: doBilling answers unpaid, unless a test's own call has set it to pay.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public final class GameInterface {
	private static final String TAG = "GameInterface";
	private static final int PAID = 1;
	private static final int UNPAID = 0;

	/** Only a test's own call changes these. */
	private static boolean musicEnabled = true;
	private static boolean pays = false;

	private GameInterface() {
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** Asks the player whether to leave the game. */
	public static void exit(final Activity activity, final GameExitCallback callback) {
		Log.i(TAG, "exit: asks the player");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setMessage("Exit the game?")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Log.i(TAG, "exit: confirmed");
								callback.onConfirmExit();
							}
						})
						.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Log.i(TAG, "exit: cancelled");
								callback.onCancelExit();
							}
						})
						.show();
			}
		});
	}

	public static boolean isMusicEnabled() {
		Log.i(TAG, "isMusicEnabled: " + musicEnabled);
		return musicEnabled;
	}

	/**
	 * The callback is answered at once with no payment screen shown, and useSms and cpParam are
	 * ignored.
	 */
	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + (isRepeated ? ", repeatable" : "") + ": " + (pays ? "paid" : "not paid"));
		callback.onResult(pays ? PAID : UNPAID, billingIndex, null);
	}
}
