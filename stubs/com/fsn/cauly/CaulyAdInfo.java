package com.fsn.cauly;

/**
 * Stand-in for the Cauly ad SDK's ad settings, which can't be had here. noAd is a test-only
 * switch: while it is set, every Cauly banner and interstitial answers that there is no ad.
 */
public class CaulyAdInfo {
    public static boolean noAd = false;

    CaulyAdInfo() {
    }
}
