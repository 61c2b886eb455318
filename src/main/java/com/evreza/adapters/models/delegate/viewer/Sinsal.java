/*
 * Holds four arrays of 신살 lines, one per pillar, each kept as the caller's own array.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 신살 of the hour, day, month and year pillars, up to 24 lines each.
 */
public class Sinsal implements DisplayableItem {
    private String[] firstResults;
    private String[] secondResults;
    private String[] thirdResults;
    private String[] fourthResults;

    /**
     * The four arrays are positional and share a type, so argument order decides which pillar each
     * belongs to. Their lengths may differ, and none is checked here.
     */
    public Sinsal(String[] firstResults, String[] secondResults, String[] thirdResults, String[] fourthResults) {
        this.firstResults = firstResults;
        this.secondResults = secondResults;
        this.thirdResults = thirdResults;
        this.fourthResults = fourthResults;
    }

    public String[] getFirstResults() {
        return firstResults;
    }

    public String[] getSecondResults() {
        return secondResults;
    }

    public String[] getThirdResults() {
        return thirdResults;
    }

    public String[] getFourthResults() {
        return fourthResults;
    }
}
