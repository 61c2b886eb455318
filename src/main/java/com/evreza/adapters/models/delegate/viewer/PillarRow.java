package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * A row of the 사주명식 chart: hanza, 오행 and 십신 of the hour, day, month and year pillars.
 * Cheongan and Jiji are its two rows, each drawn by its own delegate.
 */
public abstract class PillarRow implements DisplayableItem {
    private String[] hanzas;
    private String[] ohangs;
    private String[] results;

    protected PillarRow(String[] hanzas, String[] ohangs, String[] results) {
        this.hanzas = hanzas;
        this.ohangs = ohangs;
        this.results = results;
    }

    public String[] getHanzas() {
        return hanzas;
    }

    public String[] getOhangs() {
        return ohangs;
    }

    public String[] getResults() {
        return results;
    }
}
