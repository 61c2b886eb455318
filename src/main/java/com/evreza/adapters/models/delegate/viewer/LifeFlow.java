/*
 * Holds the period scores as the caller's own array, stored without copying or range checks.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 인생의 흐름: six period scores (0..100).
 */
public class LifeFlow implements DisplayableItem {
    private int[] points;

    public LifeFlow(int[] points) {
        this.points = points;
    }

    public int[] getPoints() {
        return points;
    }
}
