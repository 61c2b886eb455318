package ads.sdk.common;

import android.util.Log;

/**
 * Stand-in for the 메조 ad SDK's logger, which can't be had here: writes to the Android log.
 */
public class AdLog {
    private static final String TAG = "AdSdk";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void devLog(String message) {
        Log.v(TAG, message);
    }
}
