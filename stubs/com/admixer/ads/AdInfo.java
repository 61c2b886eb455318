package com.admixer.ads;

/**
 * Stand-in for the AdMixer ad SDK's ad-unit settings, which can't be had here: the options change
 * nothing in the stand-in.
 */
public class AdInfo {
    final String adunitId;

    public AdInfo(String adunitId) {
        this.adunitId = adunitId;
    }

    public void setIsUseMediation(boolean useMediation) {
    }

    public void setInterstitialTimeout(int timeout) {
    }

    public void setMaxRetryCountInSlot(int count) {
    }

    public void setBackgroundAlpha(boolean alpha) {
    }
}
