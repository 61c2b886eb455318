/*
 * Holds the three 지장간 arrays that DetailDelegate writes into its top, middle and bottom rows.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 지장간 of the four pillars: 여기 (top), 중기 (middle) and 정기 (bottom).
 */
public class Jijanggan implements DisplayableItem {
    private String[] tops;
    private String[] middles;
    private String[] bottoms;

    /**
     * Each array needs at least four entries, one per cell; the arrays are stored, not copied.
     */
    public Jijanggan(String[] tops, String[] middles, String[] bottoms) {
        this.tops = tops;
        this.middles = middles;
        this.bottoms = bottoms;
    }

    public String[] getTops() {
        return tops;
    }

    public String[] getMiddles() {
        return middles;
    }

    public String[] getBottoms() {
        return bottoms;
    }
}
