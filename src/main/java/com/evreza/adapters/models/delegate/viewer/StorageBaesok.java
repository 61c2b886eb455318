/*
 * Marks the row for the fixed 오행배속표; its only state is a title set once in the constructor.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 운세창고 오행배속표 (a fixed table).
 */
public class StorageBaesok implements DisplayableItem {
    private String title;

    public StorageBaesok(String title) {
        this.title = title;
    }
}
