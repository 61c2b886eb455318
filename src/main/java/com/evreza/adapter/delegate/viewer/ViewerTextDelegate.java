/*
 * Accepts no row, so the adapter never asks it to create or bind a holder. Its other two methods
 * exist only to satisfy AdapterDelegate.
 */
package com.evreza.adapter.delegate.viewer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.adapters.models.delegate.DisplayableItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered by DisplayAdapter for a kind of row that no screen makes: it takes no row.
 */
public class ViewerTextDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Builds a holder around an empty View, which needs only the parent's Context.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }
}
