package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 별자리 도움말: the constellations with their dates (a fixed table).
 */
public class StarInformation implements DisplayableItem {
    private String title;

    public StarInformation(String title) {
        this.title = title;
    }
}
