package com.mobon.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobon.sdk.callback.iMobonInterstitialAdCallback;

/**
 * Stand-in for the Mobon ad SDK's interstitial dialog, which can't be had here: it shows nothing
 * real. loadAd answers later on the main thread: loaded, or no ad while MobonSDK.noAd is set.
 */
public class InterstitialDialog {
    private iMobonInterstitialAdCallback listener;
    private boolean loaded;

    public InterstitialDialog(Context context) {
    }

    public InterstitialDialog setType(Key.INTERSTITIAL_TYPE type) {
        return this;
    }

    public InterstitialDialog setUnitId(String unitId) {
        return this;
    }

    public InterstitialDialog build() {
        return this;
    }

    public void setBackCancel(boolean backCancel) {
    }

    public void setAdListener(iMobonInterstitialAdCallback listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                loaded = !MobonSDK.noAd;
                listener.onLoadedAdInfo(loaded, loaded ? "" : "no ad");
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }

    public void close() {
        listener = null;
        loaded = false;
    }
}
