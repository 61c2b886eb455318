package com.evreza.util;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen's density.
 */
public class DimensionUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
