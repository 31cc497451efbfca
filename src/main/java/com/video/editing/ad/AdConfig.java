/*
 * Ad and analytics settings. The keys and slot ids are local placeholders, not real accounts.
 */
package com.video.editing.ad;

public class AdConfig {
    /**
     * Umeng app key (placeholder).
     */
    public static String appKey = "local-umeng-app-key";
    public static boolean adDisabled = false;
    /**
     * 2 also shows AdManager's interstitial on the main screen.
     */
    public static int adType = 1;

    public static final String BANNER_ID = "local-banner";
    public static final String FULL_SCREEN_ID = "local-full-screen";
    public static final String INTERSTITIAL_ID = "local-interstitial";

    public static String getAppId() {
        return "local-app-id";
    }
}
