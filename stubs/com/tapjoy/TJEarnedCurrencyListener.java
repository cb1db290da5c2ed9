// Stand-in for the Tapjoy SDK's TJEarnedCurrencyListener: currency that the user earned since the device last looked.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
	void onEarnedCurrency(String currencyName, int amount);
}
