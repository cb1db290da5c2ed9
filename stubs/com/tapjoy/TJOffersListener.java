// Stand-in for the Tapjoy SDK's TJOffersListener: the answer to Tapjoy.showOffers.
package com.tapjoy;

public interface TJOffersListener {
	void onOffersResponse();

	void onOffersResponseFailure(String error);
}
