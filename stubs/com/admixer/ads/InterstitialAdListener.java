package com.admixer.ads;

/**
 * Stand-in for the AdMixer ad SDK's interstitial callbacks, which can't be had here.
 */
public interface InterstitialAdListener {
    void onInterstitialAdReceived(String adunitId, InterstitialAd ad);

    void onInterstitialAdFailedToReceive(int errorCode, String errorMsg, InterstitialAd ad);

    void onLeftClicked(String adunitId, InterstitialAd ad);

    void onRightClicked(String adunitId, InterstitialAd ad);

    void onInterstitialAdClosed(InterstitialAd ad);

    void onInterstitialAdShown(String adunitId, InterstitialAd ad);
}
