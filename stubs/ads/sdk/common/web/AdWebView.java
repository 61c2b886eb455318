package ads.sdk.common.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.sdk.api.AdListener;

import com.mmc.man.data.AdData;

/**
 * Stand-in for the 메조 ad SDK's ad web view, which can't be had here: nothing is fetched. Its area
 * is a plain placeholder labelled 메조, and a request answers later through the given handler
 * with success code 200, or with fail code 204 (no ad) while AdData.noAd is set.
 */
public class AdWebView {
    private final TextView area;
    private Object source;
    private AdListener listener;

    public AdWebView(Context context, AdData adData) {
        area = new TextView(context);
        area.setText("메조");
        area.setGravity(Gravity.CENTER);
        area.setBackgroundColor(Color.rgb(0xE1, 0xBE, 0xE7));
        area.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
    }

    public void setting(Object source, String backgroundCheckMode, AdListener listener) {
        this.source = source;
        this.listener = listener;
    }

    public View getWebviewArea() {
        return area;
    }

    public void request(String baseParam, String sspParam, AdData adData, String adid, Handler eventHandler) {
        eventHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdData.noAd) {
                listener.onAdFailCode(source, adData.getId(), "no_ad", "204", "");
            } else {
                listener.onAdSuccessCode(source, adData.getId(), "mezzo", "200", "");
            }
        });
    }

    public void setDate(String baseParam, String sspParam) {
    }

    public void bridgeExposureEvent(int percent) {
    }

    public void bridgeMraidSetViewable(boolean viewable) {
    }

    public void bridgeViewabilityCall() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }
}
