package com.admixer.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMixer ad SDK's banner view, which can't be had here: setAdInfo loads, and the
 * answer comes later on the main thread: a plain placeholder labelled 애드믹서, or a failure while
 * AdMixer.noAd is set.
 */
public class AdView extends FrameLayout {
    private AdViewListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdInfo(AdInfo adInfo, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdMixer.noAd) {
                listener.onFailedToReceiveAd(-1, "no ad", this);
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("애드믹서");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.rgb(0xBB, 0xDE, 0xFB));
            addView(label, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            listener.onReceivedAd(adInfo.adunitId, this);
        });
    }

    public void setAdViewListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        listener = null;
        removeAllViews();
    }
}
