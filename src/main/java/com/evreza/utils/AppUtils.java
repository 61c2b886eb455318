package com.evreza.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 앱 정보: 서비스 실행 여부, 스토어 주소, 업데이트 확인
 */
public class AppUtils {

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static Uri getPlayStoreUri(Context context) {
        return Uri.parse("market://details?id=" + context.getPackageName());
    }

    /**
     * Compares the server's version with the installed versionName part by part ("1.10" is after
     * "1.9"); a missing part counts as 0.
     *
     * @return true when the server's version is the newer one
     */
    public static boolean isUpdateAvailable(Context context, String remoteVersion) {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String[] remote = remoteVersion.split("\\.");
        String[] local = installed.split("\\.");
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            int r = i < remote.length ? Integer.parseInt(remote[i].trim()) : 0;
            int l = i < local.length ? Integer.parseInt(local[i].trim()) : 0;
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }
}
