// Stand-in for the Tapjoy SDK's TJVideoListener: a rewarded video playing.
package com.tapjoy;

public interface TJVideoListener {
	void onVideoStart();

	void onVideoError(int statusCode);

	void onVideoComplete();
}
