package com.evreza.adapters.models.delegate.bridge;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * The marital status and job type choice of the new-year fortune (one row, no values).
 */
public class NewYearSelection implements DisplayableItem {
}
