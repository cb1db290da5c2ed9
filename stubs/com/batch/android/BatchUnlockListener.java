// Stand-in for the Batch SDK's BatchUnlockListener: an offer that the dashboard gives this install.
package com.batch.android;

public interface BatchUnlockListener {
	void onRedeemAutomaticOffer(Offer offer);
}
