package ads.sdk.common;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;

/**
 * Stand-in for the 메조 ad SDK's device checks, which can't be had here.
 */
public class DeviceUtil {
    /**
     * With checkMode "1" the app is in the background unless one of its processes is in the
     * foreground; any other mode never counts it as in the background.
     */
    public static boolean isAppIsInBackground(Context context, String checkMode) {
        if (!"1".equals(checkMode)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The largest multiple of size that fits in limit, and size itself when none does. */
    public static int nearSize(int size, float limit) {
        return Math.max(size, (int) (limit / size) * size);
    }
}
