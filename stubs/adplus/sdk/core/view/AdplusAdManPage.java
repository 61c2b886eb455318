package adplus.sdk.core.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.sdk.api.AdListener;
import ads.sdk.common.AdIdHolder;
import ads.sdk.common.web.AdWebView;

import com.mmc.man.data.AdData;

/**
 * Stand-in for the 메조 ad SDK's interstitial page, which can't be had here: it shows nothing real.
 * A request answers later on the main thread through its (stand-in) ad web view: success code
 * 200, or fail code 204 while AdData.noAd is set.
 */
public class AdplusAdManPage {
    private final Context context;
    private AdData adData;
    private AdWebView webView;

    public AdplusAdManPage(Context context) {
        this.context = context;
    }

    public void setAutoFinish(String autoFinish) {
    }

    public void setData(AdData adData, AdListener listener) {
        this.adData = adData;
        webView = new AdWebView(context, adData);
        webView.setting(this, "1", listener);
    }

    public void request(Handler handler) {
        webView.request("", "", adData, AdIdHolder.adid, new Handler(Looper.getMainLooper()));
    }

    public void onDestroy() {
        webView.onDestroy();
    }
}
