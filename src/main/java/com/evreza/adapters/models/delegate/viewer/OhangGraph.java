package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 오행 counts in the order 목, 화, 토, 금, 수.
 */
public class OhangGraph implements DisplayableItem {
    private int[] points;

    public OhangGraph(int[] points) {
        this.points = points;
    }

    public int[] getPoints() {
        return points;
    }
}
