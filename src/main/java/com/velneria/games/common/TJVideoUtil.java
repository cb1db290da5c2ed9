/*
 * Runs a Tapjoy rewarded video placement and reports each video's earnings to one registered
 * listener. A lazily created singleton installs global Tapjoy listeners that record and
 * immediately spend earned currency. Placement requests reset the recorded amount, so the dismiss
 * callback reports what was earned since the last request. It then requests the next video,
 * keeping one loading for the following showVideo call.
 */
package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJViewListener;
import com.tapjoy.Tapjoy;

public class TJVideoUtil {

	private static final String LOG_TAG = "TJVideoUtil";

	/**
	 * The dismiss callback reaches the singleton through this field, so getInstance must run
	 * before any placement event arrives.
	 */
	private static TJVideoUtil instance;
	public static TJVideoUtil getInstance(){
		if (instance == null)
		{
			instance = new TJVideoUtil();
			instance.init();
		}
		return instance;
	}
	private static TJVirtualCurrency virtualCurrency = new TJVirtualCurrency();

	/**
	 * Installs global listeners that replace any already registered with Tapjoy; it returns 0 and
	 * only logs exceptions.
	 */
	public int init() {
		try {
			Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
				@Override
				public void onEarnedCurrency(String currencyName, int amount) {
					earnedAmount = amount;
					earnedCurrencyName = currencyName;
					Log.w(LOG_TAG, "You've just earned " + earnedAmount + " "
							+ currencyName);
					// Amounts of zero or less are recorded but not spent.
					if (earnedAmount > 0) {
						Tapjoy.spendCurrency(earnedAmount,
								new TJSpendCurrencyListener() {
									@Override
									public void onSpendCurrencyResponse(String currencyName, int balance) {
										Log.w(LOG_TAG,
												"onSpendCurrencyResponse succeeded : returned :"
														+ currencyName + ": "
														+ balance);
									}

									@Override
									public void onSpendCurrencyResponseFailure(String error) {
										Log.w(LOG_TAG,
												"onSpendCurrencyResponseFailure error:"
														+ error);
									}
								});
					}
				}
			});

			Tapjoy.setTapjoyViewListener(new TJViewListener() {
				@Override
				public void onViewDidClose(int viewType) {
					Log.w(LOG_TAG, "view has closed.");
				}

				@Override
				public void onViewDidOpen(int viewType) {
					Log.w(LOG_TAG, "view has been shown.");
				}

				@Override
				public void onViewWillClose(int viewType) {
					Log.w(LOG_TAG, "view is about to go away.");
				}

				@Override
				public void onViewWillOpen(int viewType) {
					Log.w(LOG_TAG, "view is about to be shown.");
				}
			});

			Tapjoy.setVideoListener(new TJVideoListener() {
				@Override
				public void onVideoStart() {
					Log.i(LOG_TAG, "video has started");
				}
				
				@Override
				public void onVideoError(int statusCode) {
					Log.i(LOG_TAG, "there was an error with the video: " + statusCode);
				}
				
				@Override
				public void onVideoComplete() {
					Log.i(LOG_TAG, "video has completed");
					// The balance arrives asynchronously and is stored in the shared
					// virtualCurrency object.
					Tapjoy.getCurrencyBalance(virtualCurrency);
				}
			});
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getLocalizedMessage());
		}
		return 0;
	}

	private static int earnedAmount = 0;
	private static String earnedCurrencyName = "";
	private static TJPlacement rewardVideoPlacement = null;
	public TJVideoUtil() {
	}
	
	public void requestContent(){
		
		try {
			// Earning 5 during a video makes the dismiss report (5, name); the follow-up request
			// then resets it to 0.
			earnedAmount = 0;
			// The placement is built once with the "RewardVideo" name and reused by every later
			// request.
			if(rewardVideoPlacement==null){
				rewardVideoPlacement = new TJPlacement(
						CoronaEnvironment.getCoronaActivity(),
						"RewardVideo", placementListener);
			}
			rewardVideoPlacement.requestContent();
			Log.w(LOG_TAG, "request content.");
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getLocalizedMessage());
		}
	}
	
	

	public static TJPlacementListener placementListener = new TJPlacementListener(){

		@Override
		public void onContentDismiss(TJPlacement placement) {
			Log.i(LOG_TAG, "onContentDismiss");
			// If no listener is set, the earnings are dropped, but the next request still goes
			// out.
			if(listener != null)
			{
			listener.onContentDismiss(earnedAmount,earnedCurrencyName);
			}
			instance.requestContent();
		}

		@Override
		public void onContentReady(TJPlacement placement) {
			Log.i(LOG_TAG, "on content ready");
		}

		@Override
		public void onContentShow(TJPlacement placement) {
			Log.i(LOG_TAG, "onContentShow");
		}

		@Override
		public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
			Log.i(LOG_TAG, "onPurchaseRequest");
		}

		@Override
		public void onRequestFailure(TJPlacement placement, TJError error) {
			Log.i(LOG_TAG, "onRequestFailure:"+error.message);
		}

		@Override
		public void onRequestSuccess(TJPlacement placement) {
			Log.i(LOG_TAG, "onRequestSuccess");
		}

		@Override
		public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId,
									int quantity) {
			Log.i(LOG_TAG, "onRewardRequest");
		}
		
	};

	private static MyTJVideoContentListener listener = null;
	
	public static MyTJVideoContentListener getListener() {
		return listener;
	}

	public static void setListener(MyTJVideoContentListener listener) {
		TJVideoUtil.listener = listener;
	}

	/**
	 * Returns true only when content was both available and ready and showing began; each false
	 * case still stores the listener for a later dismiss.
	 */
	public boolean showVideo(MyTJVideoContentListener listen){

		boolean result = false;
		listener = listen;
		// When not connected, this only starts the connection and returns false, so the caller
		// must try again later.
		if(!ConnectTJ.isConnected()){
			ConnectTJ.connect(CoronaEnvironment.getCoronaActivity());
			return result;
		}
		if (rewardVideoPlacement != null && rewardVideoPlacement.isContentAvailable()) {
			if (rewardVideoPlacement.isContentReady()) {
				// Takes back the global listeners, which the offer wall replaces, so that this video's
				// earnings are spent and reported.
				init();
				rewardVideoPlacement.showContent();
				result = true;
			} else {
				Log.i(LOG_TAG, "content is not ready");
			}
		} else {
			Log.i(LOG_TAG, "content is not available");
			// Requests content when none is available, but an available video that is not yet
			// ready is left to finish loading.
			instance.requestContent();
		}
		return result;
		
	}
}
