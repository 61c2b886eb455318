/*
 * Holds one results-page URL string, stored as given with no check of its form and returned
 * unchanged.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * The lotto results page link.
 */
public class LottoResult implements DisplayableItem {
    private String naverUrl;

    public LottoResult(String naverUrl) {
        this.naverUrl = naverUrl;
    }

    public String getNaverUrl() {
        return naverUrl;
    }
}
