package com.kakao.sdk.common;

import android.content.Context;

/**
 * Stand-in for the Kakao SDK, which can't be had here: initialising it sets nothing up.
 */
public class KakaoSdk {
    public static void init(Context context, String appKey) {
    }
}
