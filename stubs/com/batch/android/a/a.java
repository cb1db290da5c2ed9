// Stand-in for the Batch SDK's ad, under the obfuscated name that AdActivity uses: a format and a text.
package com.batch.android.a;

import java.io.Serializable;

public class a implements Serializable {
	private final String format;
	final String text;

	public a(String format, String text) {
		this.format = format;
		this.text = text;
	}

	/** The ad's format. */
	public String b() {
		return format;
	}
}
