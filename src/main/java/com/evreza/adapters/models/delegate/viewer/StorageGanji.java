package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 운세창고 12간지 시간표 (a fixed table).
 */
public class StorageGanji implements DisplayableItem {
    private String title;

    public StorageGanji(String title) {
        this.title = title;
    }
}
