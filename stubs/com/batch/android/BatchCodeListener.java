// Stand-in for the Batch SDK's BatchCodeListener: the answer to a promo code.
package com.batch.android;

public interface BatchCodeListener {
	void onRedeemCodeSuccess(String code, Offer offer);

	void onRedeemCodeFailed(String code, FailReason reason);
}
