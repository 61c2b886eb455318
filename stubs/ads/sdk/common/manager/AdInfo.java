package ads.sdk.common.manager;

import android.content.Context;

import com.mmc.man.data.AdData;

/**
 * Stand-in for the 메조 ad SDK's request parameters, which can't be had here: the request data's
 * values as one query string.
 */
public class AdInfo {
    private final AdData adData;

    public AdInfo(Context context, AdData adData) {
        this.adData = adData;
    }

    public String banner(String adid, String kind, boolean encode) {
        return adData + "&kind=" + kind + "&adid=" + adid;
    }
}
