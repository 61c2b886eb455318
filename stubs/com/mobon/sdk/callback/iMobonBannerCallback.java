package com.mobon.sdk.callback;

/**
 * Stand-in for the Mobon ad SDK's banner callbacks, which can't be had here.
 */
public interface iMobonBannerCallback {
    void onLoadedAdInfo(boolean isAdReceived, String message);

    void onAdClicked();
}
