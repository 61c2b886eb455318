/*
 * Holds one main-screen tile's title, icon resource id and content category, all fixed at
 * construction with only getters.
 */
package com.evreza.adapters.models;

import com.evreza.activities.contents.categories.ContentCategory;

/**
 * 메인 화면의 콘텐츠 타일 하나: 제목, 아이콘, 콘텐츠 종류
 */
public class MainContents {
    private String title;
    /**
     * A resource id kept as given; nothing here checks it.
     */
    private int resourceId;
    private ContentCategory contentsType;

    public MainContents(String title, int resourceId, ContentCategory contentsType) {
        this.title = title;
        this.resourceId = resourceId;
        this.contentsType = contentsType;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public ContentCategory getContentsType() {
        return contentsType;
    }
}
