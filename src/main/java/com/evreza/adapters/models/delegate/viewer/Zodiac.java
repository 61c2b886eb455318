/*
 * Holds one zodiac animal's fortune for display. The constructor stores four values, and the
 * getters only read them back, since no setter exists.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * Today's fortune of one zodiac animal: title, image, text and the animal's name.
 */
public class Zodiac implements DisplayableItem {
    private String title;
    /**
     * This is an int handed back unchanged by getResourceId. Nothing here checks that it names an
     * existing resource.
     */
    private int resourceId;
    private String result;
    private String name;

    public Zodiac(String title, int resourceId, String result, String name) {
        this.title = title;
        this.resourceId = resourceId;
        this.result = result;
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResult() {
        return result;
    }

    public String getName() {
        return name;
    }
}
