package com.fsn.cauly;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Cauly ad SDK's banner view, which can't be had here: setAdInfo loads, and the
 * answer comes later on the main thread: a plain placeholder labelled 카울리 as a chargeable ad, or
 * a failure while CaulyAdInfo.noAd is set.
 */
public class CaulyAdView extends FrameLayout {
    private CaulyAdViewListener listener;

    public CaulyAdView(Context context) {
        super(context);
    }

    public void setAdInfo(CaulyAdInfo adInfo) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (CaulyAdInfo.noAd) {
                listener.onFailedToReceiveAd(this, -100, "no ad");
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("카울리");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.rgb(0xFF, 0xF5, 0x9D));
            addView(label, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            listener.onReceiveAd(this, true);
        });
    }

    public void setAdViewListener(CaulyAdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
