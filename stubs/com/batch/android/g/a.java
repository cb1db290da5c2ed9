// Stand-in for the Batch SDK's ad manager, under the obfuscated names that AdActivity uses: it logs what
// became of each ad.
package com.batch.android.g;

import android.util.Log;

public final class a {
	private static final String TAG = "Batch";
	private static final a MANAGER = new a();

	public static a h() {
		return MANAGER;
	}

	/** The ad was shown. */
	public void a(com.batch.android.a.a ad, String placement) {
		Log.i(TAG, "ad shown at placement " + placement);
	}

	/** The ad was closed. */
	public void c(com.batch.android.a.a ad, String placement) {
		Log.i(TAG, "ad closed at placement " + placement);
	}

	/** The ad was dismissed. */
	public void d(com.batch.android.a.a ad, String placement) {
		Log.i(TAG, "ad dismissed at placement " + placement);
	}

	/** The ad failed to show. */
	public void e(com.batch.android.a.a ad, String placement) {
		Log.i(TAG, "ad failed at placement " + placement);
	}
}
