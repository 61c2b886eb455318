/*
 * Holds three parallel arrays for the 대운 row, fixed at construction.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 대운: eight start ages with their pillars (hanza) and readings.
 */
public class Daeun implements DisplayableItem {
    private int[] ages;
    private String[] daeuns;
    private String[] ganjis;

    /**
     * The caller's arrays are stored, not copied, so changing them afterward changes what this row
     * returns.
     */
    public Daeun(int[] ages, String[] daeuns, String[] ganjis) {
        this.ages = ages;
        this.daeuns = daeuns;
        this.ganjis = ganjis;
    }

    public int[] getAges() {
        return ages;
    }

    public String[] getDaeuns() {
        return daeuns;
    }

    public String[] getGanjis() {
        return ganjis;
    }
}
