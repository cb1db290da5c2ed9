// Stand-in for the Batch SDK's ad display, under the obfuscated name that AdActivity uses.
package com.batch.android.a;

import android.app.Activity;
import android.widget.TextView;

public class h {
	/** Puts the ad's text into the layout. */
	public void a(Activity activity, a ad, String placement) {
		((TextView) activity.findViewById(android.R.id.text1)).setText(ad.text);
	}

	/** Clears the layout. */
	public void b(Activity activity, a ad, String placement) {
		((TextView) activity.findViewById(android.R.id.text1)).setText(null);
	}
}
