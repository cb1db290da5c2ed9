/*
 * Static AdColony settings: a client-option string naming version and store, plus placeholder app
 * and zone IDs.
 */
package com.velneria.technologies.general.RooftopAdventure;

public class AppConstants {
    public static String ADC_CLIENT_OPTION = "version:1.0,store:google";
    public static String ADC_APP_ID = "YOUR_ADCOLONY_APP_ID";
    public static String ADC_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
}
