package com.igaworks.ssp.part.banner.listener;

import com.igaworks.ssp.SSPErrorCode;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's banner callbacks, which can't be had here.
 */
public interface IBannerEventCallbackListener {
    void OnBannerAdReceiveSuccess();

    void OnBannerAdReceiveFailed(SSPErrorCode errorCode);

    void OnBannerAdClicked();
}
