package ads.sdk.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the 메조 ad SDK's display helper, which can't be had here: the screen's size in dp.
 */
public class DisplayUtil {
    public static float getScreenWidthInDPs(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeightInDPs(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
