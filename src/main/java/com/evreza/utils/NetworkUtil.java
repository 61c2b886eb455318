/*
 * Answers whether the active network reports itself connected. A missing connectivity service and
 * no active network both give false instead of throwing.
 */
package com.evreza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 네트워크 연결 확인
 */
public class NetworkUtil {

    /**
     * @return true when a network is connected
     */
    public static boolean networkCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
