package com.evreza.adapters.models.delegate.bridge;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * A blood-type picker row with its question.
 */
public class BloodSelect implements DisplayableItem {
    private String title;

    public BloodSelect(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
