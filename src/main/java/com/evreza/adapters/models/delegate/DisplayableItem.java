package com.evreza.adapters.models.delegate;

/**
 * Marker for every row that the delegate adapters (DisplayAdapter, DelegateRecyclerAdapter) show.
 * Each delegate picks its rows by the item's class.
 */
public interface DisplayableItem {
}
