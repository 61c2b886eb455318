package com.mobon.sdk;

import android.content.Context;

/**
 * Stand-in for the Mobon (인라이플) ad SDK's entry point, which can't be had here: creating it sets
 * nothing up. noAd is a test-only switch: while it is set, every Mobon banner and interstitial
 * answers that there is no ad.
 */
public class MobonSDK {
    public static boolean noAd = false;

    public MobonSDK(Context context, String mediaCode) {
    }
}
