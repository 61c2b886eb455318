package com.mmc.man.data;

/**
 * Stand-in for the 메조 ad SDK's request data, which can't be had here: the ids and options of one
 * banner or interstitial request. noAd is a test-only switch: while it is set, every 메조 request
 * answers that there is no ad.
 */
public class AdData {
    public static boolean noAd = false;

    private String id = "";
    private String apiMode = "";
    private int publisherId;
    private int mediaId;
    private int sectionId;
    private String packageName = "";
    private int width;
    private int height;
    private String location = "0";
    private String popup = "0";
    private String isInLayout = "1";

    public void major(String id, String apiMode, int publisherId, int mediaId, int sectionId, String storeUrl,
                      String packageName, String appName, int width, int height) {
        this.id = id;
        this.apiMode = apiMode;
        this.publisherId = publisherId;
        this.mediaId = mediaId;
        this.sectionId = sectionId;
        this.packageName = packageName;
        this.width = width;
        this.height = height;
    }

    public void setUserAgeLevel(int level) {
    }

    public void isPermission(String location, String storage) {
        this.location = location;
    }

    public String isLocation() {
        return location;
    }

    public String getId() {
        return id;
    }

    public String getApiMode() {
        return apiMode;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public String isPopup() {
        return popup;
    }

    public void setIsInLayout(String isInLayout) {
        this.isInLayout = isInLayout;
    }

    public String getIsInLayout() {
        return isInLayout;
    }

    public void setAdAreaWidth(int width) {
        this.width = width;
    }

    public void setAdAreaHeight(int height) {
        this.height = height;
    }

    /** A request needs its id and the publisher, media and section ids. */
    public boolean passCheck() {
        return !id.isEmpty() && publisherId > 0 && mediaId > 0 && sectionId > 0;
    }

    @Override
    public String toString() {
        return "id=" + id + "&apimode=" + apiMode + "&publisher=" + publisherId + "&media=" + mediaId
                + "&section=" + sectionId + "&package=" + packageName + "&width=" + width + "&height=" + height;
    }
}
