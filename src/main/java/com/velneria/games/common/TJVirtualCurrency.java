package com.velneria.games.common;

import android.util.Log;

import com.tapjoy.TJGetCurrencyBalanceListener;

/**
 * Receives Tapjoy currency balance results and keeps the latest total and currency name in public
 * fields for other code to read.
 */
public class TJVirtualCurrency implements TJGetCurrencyBalanceListener {
		
	private static final String LOG_TAG = "TJVirtualCurrency";
	public int total=0;
	public String vCurrencyName;
	
	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int pointTotal){
		Log.w(LOG_TAG, "getTapPoints succeeded \ngetUpdatePoints returned \n" + currencyName + ": " + pointTotal);
		total = pointTotal;
		vCurrencyName= currencyName;
	}
	
	@Override
	public void onGetCurrencyBalanceResponseFailure(String error){
		// A failure leaves both fields unchanged: 0 and null before any successful response.
		Log.w(LOG_TAG, "getTapPoints failed with error: " + error + "\nUnable to retrieve tap points from server.");
	}

}
