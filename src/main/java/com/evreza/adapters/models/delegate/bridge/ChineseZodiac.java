package com.evreza.adapters.models.delegate.bridge;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * One animal of the zodiac grid: its name (쥐 … 돼지) and image.
 */
public class ChineseZodiac implements DisplayableItem {
    private String name;
    private int imageResourceId;

    public ChineseZodiac(String name, int imageResourceId) {
        this.name = name;
        this.imageResourceId = imageResourceId;
    }

    public String getName() {
        return name;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }
}
