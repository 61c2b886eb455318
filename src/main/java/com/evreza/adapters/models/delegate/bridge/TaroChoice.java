package com.evreza.adapters.models.delegate.bridge;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * The sixteen tarot cards to pick from (one row, no values).
 */
public class TaroChoice implements DisplayableItem {
}
