// Stand-in for the Tapjoy SDK's TJPlacement: one placement's content (here a rewarded video), requested
// from the server and then shown once.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TJPlacement {
	private static final String TAG = "Tapjoy";

	private final String name;
	private final TJPlacementListener listener;
	private boolean contentReady;

	public TJPlacement(Context context, String name, TJPlacementListener listener) {
		this.name = name;
		this.listener = listener;
	}

	public void requestContent() {
		if (!Tapjoy.isConnected()) {
			Log.i(TAG, "placement " + name + ": request failed, not connected");
			listener.onRequestFailure(this, new TJError("not connected"));
			return;
		}
		contentReady = true;
		Log.i(TAG, "placement " + name + ": content ready");
		listener.onRequestSuccess(this);
		listener.onContentReady(this);
	}

	public boolean isContentAvailable() {
		return contentReady;
	}

	public boolean isContentReady() {
		return contentReady;
	}

	/** Shows the content, which is then used up until the next request. */
	public void showContent() {
		if (!contentReady) {
			Log.i(TAG, "placement " + name + ": no content to show");
			return;
		}
		contentReady = false;
		listener.onContentShow(this);
		Tapjoy.playVideo(name);
		listener.onContentDismiss(this);
	}
}
