// Stand-in for the Batch SDK's log, under the obfuscated names that AdActivity uses.
package com.batch.android.e;

import android.util.Log;

public final class q {
	private static final String TAG = "Batch";

	private q() {
	}

	public static void a(String message, Throwable error) {
		Log.e(TAG, message, error);
	}

	public static void c(String message) {
		Log.w(TAG, message);
	}

	/** A message for the developer; an internal one only at debug level. */
	public static void a(boolean internal, String message) {
		Log.println(internal ? Log.DEBUG : Log.ERROR, TAG, message);
	}
}
