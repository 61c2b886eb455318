package com.admixer.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMixer ad SDK's interstitial, which can't be had here: it shows nothing real.
 * startInterstitial answers later on the main thread: received, or a failure while AdMixer.noAd is
 * set.
 */
public class InterstitialAd {
    private AdInfo adInfo;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdInfo(AdInfo adInfo, Activity activity) {
        this.adInfo = adInfo;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void startInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdMixer.noAd) {
                listener.onInterstitialAdFailedToReceive(-1, "no ad", this);
            } else {
                listener.onInterstitialAdReceived(adInfo.adunitId, this);
            }
        });
    }

    public void stopInterstitial() {
        listener = null;
    }
}
