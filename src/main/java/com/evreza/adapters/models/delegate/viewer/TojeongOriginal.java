/*
 * Holds a title and the verse lines. The results array is stored as passed, and its length is the
 * number of verse lines.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 토정비결 원문, one verse line each.
 */
public class TojeongOriginal implements DisplayableItem {
    private String title;
    private String[] results;

    public TojeongOriginal(String title, String[] results) {
        this.title = title;
        this.results = results;
    }

    public String[] getResults() {
        return results;
    }
}
