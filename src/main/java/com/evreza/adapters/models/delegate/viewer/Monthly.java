/*
 * Holds a title, a score array and a result text, all fixed at construction.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * A titled text with twelve monthly scores.
 */
public class Monthly implements DisplayableItem {
    private String title;
    private int[] points;
    private String result;

    /**
     * The points array is stored as passed; nothing here checks that it has twelve entries or that
     * the scores fall in any range.
     */
    public Monthly(String title, int[] points, String result) {
        this.title = title;
        this.points = points;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public int[] getPoints() {
        return points;
    }

    public String getResult() {
        return result;
    }
}
