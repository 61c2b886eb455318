package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * The lucky numbers, as the drawable ids of their balls (num1..num45).
 */
public class LottoNumber implements DisplayableItem {
    private int[] lottoNumbers;

    public LottoNumber(int[] lottoNumbers) {
        this.lottoNumbers = lottoNumbers;
    }

    public int[] getLottoNumbers() {
        return lottoNumbers;
    }
}
