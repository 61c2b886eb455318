package com.mobon.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mobon.sdk.callback.iMobonBannerCallback;

/**
 * Stand-in for the Mobon ad SDK's banner view, which can't be had here: loadAd answers later on
 * the main thread: a plain placeholder labelled 인라이플, or no ad while MobonSDK.noAd is set.
 */
public class RectBannerView extends FrameLayout {
    private iMobonBannerCallback listener;

    public RectBannerView(Context context, String bannerType) {
        super(context);
    }

    public RectBannerView setBannerUnitId(String unitId) {
        return this;
    }

    public void setAdListener(iMobonBannerCallback listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (MobonSDK.noAd) {
                listener.onLoadedAdInfo(false, "no ad");
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("인라이플");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
            addView(label, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            listener.onLoadedAdInfo(true, "");
        });
    }

    public void destroyAd() {
        listener = null;
        removeAllViews();
    }
}
