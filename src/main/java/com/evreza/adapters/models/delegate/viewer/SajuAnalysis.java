/*
 * Holds the total score as a float and its message, both fixed at construction.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 사주분석 total: the score (0..100) and its message.
 */
public class SajuAnalysis implements DisplayableItem {
    /**
     * A float, so a fractional total such as 72.5 is kept exactly as given.
     */
    private float totalPoints;
    private String message;

    public SajuAnalysis(float totalPoints, String message) {
        this.totalPoints = totalPoints;
        this.message = message;
    }

    public float getTotalPoints() {
        return totalPoints;
    }

    public String getMessage() {
        return message;
    }
}
