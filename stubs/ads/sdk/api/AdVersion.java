package ads.sdk.api;

import android.content.Context;

import ads.sdk.common.AdLog;

import com.mmc.man.data.AdData;

/**
 * Stand-in for the 메조 ad SDK's version report, which can't be had here: it only logs the call.
 */
public class AdVersion {
    public static void showVersion(Context context, String where, AdData adData, String backgroundMode, String flag) {
        AdLog.d(where + " : " + adData + " background " + backgroundMode + " " + flag);
    }
}
