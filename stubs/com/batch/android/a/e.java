// Stand-in for the Batch SDK's ad display builder, under the obfuscated name that AdActivity uses.
package com.batch.android.a;

public class e {
	private static final String INTERSTITIAL = "interstitial";

	/** The builder for an ad format; only interstitials are known. */
	public static e a(String format) {
		if (!INTERSTITIAL.equals(format)) {
			throw new IllegalArgumentException("Unknown ad format: " + format);
		}
		return new e();
	}

	/** The layout to show. */
	public int a() {
		return android.R.layout.simple_list_item_1;
	}

	/** The display that fills the layout. */
	public h b() {
		return new h();
	}
}
