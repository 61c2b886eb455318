package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * The row that closes every result screen, with the labels it shows.
 */
public class ViewFooter implements DisplayableItem {
    private String[] values;

    public ViewFooter(String... values) {
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }
}
