package com.igaworks.ssp;

import android.content.Context;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's entry point, which can't be had here. noAd is a
 * test-only switch: while it is set, every AdPopcorn banner and interstitial answers that there is
 * no ad.
 */
public class AdPopcornSSP {
    public static boolean noAd = false;
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void destroy() {
        initialized = false;
    }
}
