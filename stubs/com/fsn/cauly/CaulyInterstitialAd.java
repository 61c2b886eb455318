package com.fsn.cauly;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cauly ad SDK's interstitial, which can't be had here: it shows nothing real. A
 * request answers later on the main thread: a chargeable ad, or a failure while CaulyAdInfo.noAd
 * is set.
 */
public class CaulyInterstitialAd {
    private CaulyInterstitialAdListener listener;

    public void setAdInfo(CaulyAdInfo adInfo) {
    }

    public void requestInterstitialAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (CaulyAdInfo.noAd) {
                listener.onFailedToReceiveInterstitialAd(this, -100, "no ad");
            } else {
                listener.onReceiveInterstitialAd(this, true);
            }
        });
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
    }

    public void cancel() {
        listener = null;
    }
}
