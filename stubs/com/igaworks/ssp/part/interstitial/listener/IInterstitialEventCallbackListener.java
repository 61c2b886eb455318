package com.igaworks.ssp.part.interstitial.listener;

import com.igaworks.ssp.SSPErrorCode;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's interstitial callbacks, which can't be had here.
 */
public interface IInterstitialEventCallbackListener {
    void OnInterstitialLoaded();

    void OnInterstitialReceiveFailed(SSPErrorCode errorCode);

    void OnInterstitialOpened();

    void OnInterstitialClicked();

    void OnInterstitialOpenFailed(SSPErrorCode errorCode);

    void OnInterstitialClosed(int closeType);
}
