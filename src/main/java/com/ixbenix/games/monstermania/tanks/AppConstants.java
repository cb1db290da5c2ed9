/*
 * Static String settings for Tapjoy, AdColony and GCM; CoronaApplication reads the Tapjoy app ID,
 * the secret and the Google app ID.
 */
package com.ixbenix.games.monstermania.tanks;

public class AppConstants {
	//tapjoy
	public static String TJ_APP_ID = "YOUR_TAPJOY_APP_ID";
	public static String TJ_SECRET_KEY = "YOUR_TAPJOY_SECRET_KEY";
	
	//adcolony
	public static String ADC_CLIENT_OPTION = "version:1.0,store:google";
	public static String ADC_APP_ID = "YOUR_ADCOLONY_APP_ID";
	public static String ADC_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	
	//GCM
	public static String GOOGLE_APP_ID = "YOUR_GCM_SENDER_ID";
}
