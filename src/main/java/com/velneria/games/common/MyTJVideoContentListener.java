package com.velneria.games.common;

/**
 * Told by TJVideoUtil what a rewarded video earned once it is dismissed.
 */
public interface MyTJVideoContentListener {
	/**
	 * ShowRewardVideo passes both values on to the Lua listener unchanged.
	 */
	void onContentDismiss(int amount, String currencyName);
}
