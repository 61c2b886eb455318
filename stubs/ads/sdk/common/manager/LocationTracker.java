package ads.sdk.common.manager;

import android.content.Context;

/**
 * Stand-in for the 메조 ad SDK's location tracking, which can't be had here: it tracks nothing.
 */
public class LocationTracker {
    public interface PermissionListener {
        void onPermissionSetting();
    }

    public void reqeust(Context context, PermissionListener listener) {
    }

    public void stopUsingGPS() {
    }
}
