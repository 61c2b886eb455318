/*
 * Posts each loadAd result to the main thread, where a listener cleared by stopAd drops the answer
 * and a success replaces any earlier placeholder.
 */
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.BannerAnimType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's banner view, which can't be had here: loadAd answers
 * later on the main thread: a plain placeholder labelled 애드팝콘, or a failure while
 * AdPopcornSSP.noAd is set. It loads once; the options change nothing.
 */
public class AdPopcornSSPBannerAd extends FrameLayout {
    private IBannerEventCallbackListener listener;

    public AdPopcornSSPBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setRefreshTime(int seconds) {
    }

    public void setNetworkScheduleTimeout(int seconds) {
    }

    public void setBannerAnimType(BannerAnimType type) {
    }

    public void setAutoBgColor(boolean auto) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdPopcornSSP.noAd) {
                listener.OnBannerAdReceiveFailed(SSPErrorCode.NO_AD);
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("애드팝콘");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.rgb(0xFF, 0xCC, 0xBC));
            addView(label, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            listener.OnBannerAdReceiveSuccess();
        });
    }

    public void setBannerEventCallbackListener(IBannerEventCallbackListener listener) {
        this.listener = listener;
    }

    public void stopAd() {
        listener = null;
        removeAllViews();
    }
}
