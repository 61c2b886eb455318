/*
 * Holds an animal's image resource id and name for the 띠별상극 header.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 띠별상극 header: the animal's image and name.
 */
public class StorageZodiac implements DisplayableItem {
    private int resourceId;
    private String name;

    /**
     * Takes the resource id first and the name second, and keeps both unchanged.
     */
    public StorageZodiac(int resourceId, String name) {
        this.resourceId = resourceId;
        this.name = name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }
}
