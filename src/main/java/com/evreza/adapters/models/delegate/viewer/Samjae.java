/*
 * Holds three year strings for the 삼재 row, set once in the constructor.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 삼재: the years it enters, stays and leaves.
 */
public class Samjae implements DisplayableItem {
    private String firstSamjae;
    private String remainSamjae;
    private String endSamjae;

    /**
     * All three parameters are Strings, so the call must pass them in the order first, remain,
     * end; a swap still compiles.
     */
    public Samjae(String firstSamjae, String remainSamjae, String endSamjae) {
        this.firstSamjae = firstSamjae;
        this.remainSamjae = remainSamjae;
        this.endSamjae = endSamjae;
    }

    public String getFirstSamjae() {
        return firstSamjae;
    }

    public String getRemainSamjae() {
        return remainSamjae;
    }

    public String getEndSamjae() {
        return endSamjae;
    }
}
