package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * Head of the 사주명식 chart: the user's name and birth date, which its delegate reads itself.
 */
public class SajuHeader implements DisplayableItem {
}
