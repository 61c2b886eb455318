package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 공망 of the day and year pillars.
 */
public class GongMang implements DisplayableItem {
    private String[] results;

    public GongMang(String[] results) {
        this.results = results;
    }

    public String[] getResults() {
        return results;
    }
}
