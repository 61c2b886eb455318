/*
 * Handles StorageGanji items in the list. onCreateViewHolder inflates layout_storageganji into a
 * StorageGanjiViewHolder, and onBindViewHolder casts the holder and the item to their concrete
 * types. The holder keeps no view references beyond the item view it hands to the superclass.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.StorageGanji;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class StorageGanjiDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        // Only StorageGanji items match, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof StorageGanji;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned item view itself. Passing
        // parent still lets the layout's params be built against it.
        return new StorageGanjiViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_storageganji, parent, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items,
                     int position,
                     @NonNull RecyclerView.ViewHolder holder,
                     @NonNull List<Object> payloads) {

        // Both casts depend on isForViewType having matched this position. A mismatched holder or
        // item would throw ClassCastException.
        StorageGanjiViewHolder viewHolder = (StorageGanjiViewHolder) holder;
        StorageGanji ganjiItem = (StorageGanji) items.get(position);

        // TODO: 볼것...
    }

    private static class StorageGanjiViewHolder extends RecyclerView.ViewHolder {

        StorageGanjiViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
