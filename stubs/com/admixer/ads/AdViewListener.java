package com.admixer.ads;

/**
 * Stand-in for the AdMixer ad SDK's banner callbacks, which can't be had here.
 */
public interface AdViewListener {
    void onReceivedAd(String adunitId, AdView adView);

    void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView);

    void onClickedAd(String adunitId, AdView adView);
}
