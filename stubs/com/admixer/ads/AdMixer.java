package com.admixer.ads;

import android.content.Context;

/**
 * Stand-in for the AdMixer ad SDK's entry point, which can't be had here: initialising it sets
 * nothing up. noAd is a test-only switch: while it is set, every AdMixer banner and interstitial
 * answers that there is no ad.
 */
public class AdMixer {
    public static boolean noAd = false;

    public static void init(Context context, String mediaKey, String[] adunits) {
    }
}
