/*
 * Holds an icon resource id and a title, set once in the constructor and read through getters.
 */
package com.evreza.adapters.models;

/**
 * 메인 드로어 메뉴 한 줄: 아이콘과 제목
 */
public class Menu {
    private int iconResourceId;
    private String title;

    public Menu(int iconResourceId, String title) {
        this.iconResourceId = iconResourceId;
        this.title = title;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getTitle() {
        return title;
    }
}
