package org.mitalia.buss;

/**
 * Ad ids. Placeholders: put the ids of the ad platform's console here.
 */
public class AdConfig {
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID";

    public static String getAppId() {
        return APP_ID;
    }

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }
}
