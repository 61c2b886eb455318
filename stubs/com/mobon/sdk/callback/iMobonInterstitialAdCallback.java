package com.mobon.sdk.callback;

import com.mobon.sdk.Key;

/**
 * Stand-in for the Mobon ad SDK's interstitial callbacks, which can't be had here.
 */
public interface iMobonInterstitialAdCallback {
    void onLoadedAdInfo(boolean isSuccess, String message);

    void onClickEvent(Key.INTERSTITIAL_KEYCODE key);

    void onOpened();

    void onClosed();
}
