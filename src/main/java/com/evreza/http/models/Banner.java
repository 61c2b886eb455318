package com.evreza.http.models;

/**
 * 종료 화면 배너: 이미지 경로(R.string.endtool 뒤에 붙는다)와 눌렀을 때 열 주소.
 */
public class Banner {
    private String endBannerImage;
    private String endBannerUrl;

    public String getEndBannerImage() {
        return endBannerImage;
    }

    public String getEndBannerUrl() {
        return endBannerUrl;
    }
}
