package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 12운성 of the hour, day, month and year branches.
 */
public class Unsung implements DisplayableItem {
    private String[] results;

    public Unsung(String[] results) {
        this.results = results;
    }

    public String[] getResults() {
        return results;
    }
}
