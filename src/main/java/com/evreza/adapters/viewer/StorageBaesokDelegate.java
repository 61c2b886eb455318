/*
 * Handles StorageBaesok items in the list. onCreateViewHolder inflates layout_storagebaesok into a
 * StorageBaesokViewHolder, and onBindViewHolder casts the holder and the item to their concrete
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
import com.evreza.adapters.models.delegate.viewer.StorageBaesok;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class StorageBaesokDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        // Only StorageBaesok items match, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof StorageBaesok;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned item view itself. Passing
        // parent still lets the layout's params be built against it.
        return new StorageBaesokViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_storagebaesok, parent, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items,
                     int position,
                     @NonNull RecyclerView.ViewHolder holder,
                     @NonNull List<Object> payloads) {
        // Both casts depend on isForViewType having matched this position. A holder or item of
        // another type would throw ClassCastException.
        StorageBaesokViewHolder baesokViewHolder = (StorageBaesokViewHolder) holder;
        StorageBaesok baesokItem = (StorageBaesok)items.get(position);

        // TODO: 이 Item보고서 Bind작업..
    }

    private static class StorageBaesokViewHolder extends RecyclerView.ViewHolder {

        StorageBaesokViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
