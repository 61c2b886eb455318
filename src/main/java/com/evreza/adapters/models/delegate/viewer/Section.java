/*
 * Pairs a title with its result text. Both are fixed once built, and the result is kept as the raw
 * string given.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * A titled HTML text.
 */
public class Section implements DisplayableItem {
    private String title;
    private String result;

    public Section(String title, String result) {
        this.title = title;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }
}
