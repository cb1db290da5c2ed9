/*
 * Static string settings; CoronaApplication in this package returns the Tapjoy secret key and the
 * Google app ID.
 */
package com.ixbenix.games.monstermania.brave;

public class AppConstants {

    public static String TJ_SECRET_KEY = "YOUR_TAPJOY_SECRET_KEY";


    public static String ADC_CLIENT_OPTION = "version:1.0,store:google";
    public static String   ADC_APP_ID = "YOUR_ADCOLONY_APP_ID";

    public static String ADC_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

    public static String GOOGLE_APP_ID = "YOUR_GOOGLE_APP_ID";


}
