// Stand-in for the Batch SDK's FailReason: why a promo code was not redeemed.
package com.batch.android;

public enum FailReason {
	/** Batch was not running. */
	NOT_STARTED,
	/** The dashboard holds no such code. */
	INVALID_CODE
}
