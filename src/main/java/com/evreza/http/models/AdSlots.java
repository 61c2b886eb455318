package com.evreza.http.models;

/**
 * The ad networks of one kind (banner or interstitial) that the server assigns to the list, back
 * and view screens: for each, the network name of slots 1 to 5 in fallback order (메조, 카울리,
 * 애드믹서, 애드팝콘 or 인라이플) and the exposure percent. AppPreferences stores it through Gson.
 */
public abstract class AdSlots {
    private String adListNo1;
    private String adListNo2;
    private String adListNo3;
    private String adListNo4;
    private String adListNo5;
    private int adListPercent;
    private String adListBackNo1;
    private String adListBackNo2;
    private String adListBackNo3;
    private String adListBackNo4;
    private String adListBackNo5;
    private int adListBackPercent;
    private String adViewNo1;
    private String adViewNo2;
    private String adViewNo3;
    private String adViewNo4;
    private String adViewNo5;
    private int adViewPercent;

    public String getAdListNo1() {
        return adListNo1;
    }

    public String getAdListNo2() {
        return adListNo2;
    }

    public String getAdListNo3() {
        return adListNo3;
    }

    public String getAdListNo4() {
        return adListNo4;
    }

    public String getAdListNo5() {
        return adListNo5;
    }

    public int getAdListPercent() {
        return adListPercent;
    }

    public String getAdListBackNo1() {
        return adListBackNo1;
    }

    public String getAdListBackNo2() {
        return adListBackNo2;
    }

    public String getAdListBackNo3() {
        return adListBackNo3;
    }

    public String getAdListBackNo4() {
        return adListBackNo4;
    }

    public String getAdListBackNo5() {
        return adListBackNo5;
    }

    public int getAdListBackPercent() {
        return adListBackPercent;
    }

    public String getAdViewNo1() {
        return adViewNo1;
    }

    public String getAdViewNo2() {
        return adViewNo2;
    }

    public String getAdViewNo3() {
        return adViewNo3;
    }

    public String getAdViewNo4() {
        return adViewNo4;
    }

    public String getAdViewNo5() {
        return adViewNo5;
    }

    public int getAdViewPercent() {
        return adViewPercent;
    }
}
