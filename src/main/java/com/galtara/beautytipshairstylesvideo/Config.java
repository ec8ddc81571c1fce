package com.galtara.beautytipshairstylesvideo;

/**
 * Compile-time switches and constants. AdapterVideo reads the native-ad settings, and both
 * adapters build server thumbnail URLs from SERVER_URL.
 */
public class Config {

    // Server base URL
    public static final String SERVER_URL = "http://www.videos.example/beauty_tips_hairstyles_video";

    // Google Analytics
    public static final boolean ENABLE_ANALYTICS = true;

    // Latest List video with native ads
    public static final boolean ENABLE_NATIVE_ADS = true;
    // How many latest list video count to display one native ads
    public static final int LIST_COUNT_TO_DISPLAY_NATIVE_AD = 7;

    // Admob Ads
    public static final boolean ENABLE_ADMOB_ADS = true;
    public static final int CLICK_COUNT_TO_DISPLAY_INTERSTITIAL_AD = 4;
    // Interstitial full screen ads will come after item click.
    // Admob Ads Interstitial Ad Unit Id
    public static final String INTERSTITIAL_ADS = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    // Enable Exit dialog
    public static final boolean ENABLE_EXIT_DIALOG = false;

    // Support RTL language
    public static final boolean ENABLE_RTL_MODE = false;

}
