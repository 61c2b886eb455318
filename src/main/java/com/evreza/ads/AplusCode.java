package com.evreza.ads;

import android.os.Handler;

/**
 * Reads the result codes that the 메조 banner (BannerView) and interstitial page report, and tells
 * the helper's handler. Before the handler runs, NO_AD (read by the interstitial chains) and
 * BANNER_NO_AD (read by the banner chains) say "NO" when the code means that this network has no
 * ad, so that the helper falls back to the next slot, and "" otherwise. The handler runs at once,
 * so each chain reads the verdict on its own code, even with a banner and an interstitial on one
 * screen.
 */
public class AplusCode {
    public static String NO_AD = "";
    public static String BANNER_NO_AD = "";

    /**
     * Only code 200 is an ad to show; any other code comes without one.
     */
    public static void onAdSuccessCode(String network, String code, String detail, Handler handler) {
        report("200".equals(code), handler);
    }

    /**
     * A failure never brings an ad, BannerView's own codes included: 499 error, 1000 offline, 2000
     * request data incomplete, 3000 interval not reached, 5000 app in the background.
     */
    public static void onAdFailCode(String type, String code, String message, Handler handler) {
        report(false, handler);
    }

    /**
     * An error never brings an ad either.
     */
    public static void onAdErrorCode(String type, String code, String message, Handler handler) {
        report(false, handler);
    }

    private static void report(boolean hasAd, Handler handler) {
        NO_AD = hasAd ? "" : "NO";
        BANNER_NO_AD = NO_AD;
        handler.dispatchMessage(handler.obtainMessage(hasAd ? 1 : 0));
    }
}
