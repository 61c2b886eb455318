package com.evreza.http.models;

/**
 * 서버의 앱 버전 정보: 최신 버전, 강제 업데이트 여부, 광고 노출 비율.
 */
public class Version {
    private String appVersion;
    private boolean forceUpdateOn;
    private int adExposurePercent;

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isForceUpdateOn() {
        return forceUpdateOn;
    }

    public int getAdExposurePercent() {
        return adExposurePercent;
    }
}
