/*
 * Marks the row for the fixed 오행상생상극 table; its only state is a title set once in the constructor.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 운세창고 오행상생상극 (a fixed table).
 */
public class StorageOhang implements DisplayableItem {
    private String title;

    public StorageOhang(String title) {
        this.title = title;
    }
}
