package com.igaworks.ssp.part.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener;

import java.util.HashMap;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's interstitial, which can't be had here: it shows nothing
 * real. loadAd answers later on the main thread: loaded, or a failure while AdPopcornSSP.noAd is
 * set.
 */
public class AdPopcornSSPInterstitialAd {
    private IInterstitialEventCallbackListener listener;
    private boolean loaded;

    public AdPopcornSSPInterstitialAd(Context context) {
    }

    public void setPlacementId(String placementId) {
    }

    public void setCustomExtras(HashMap<String, Object> extras) {
    }

    public void setCurrentActivity(Activity activity) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdPopcornSSP.noAd) {
                listener.OnInterstitialReceiveFailed(SSPErrorCode.NO_AD);
            } else {
                loaded = true;
                listener.OnInterstitialLoaded();
            }
        });
    }

    public void setInterstitialEventCallbackListener(IInterstitialEventCallbackListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAd() {
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
