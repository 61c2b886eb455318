/*
 * Fills a five-cell table from a StorageZodiacTable item. The holder looks up five TextViews by
 * fixed ids in layout_zodiac_storage_table once per inflation. onBindViewHolder then copies
 * results 01 to 05 into cells 01 to 05 in order. Every bind writes all five cells, so no cell
 * keeps text from an item bound earlier to the same recycled holder.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.StorageZodiacTable;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class StorageZodiacTableDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned item view itself. Passing
        // parent still lets the layout's params be built against it.
        return new StorageZodiacTableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zodiac_storage_table, parent, false));
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        // Only StorageZodiacTable items match, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof StorageZodiacTable;
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // Both casts depend on isForViewType having matched this position. A mismatched holder or
        // item would throw ClassCastException.
        StorageZodiacTableViewHolder viewHolder = (StorageZodiacTableViewHolder)holder;
        StorageZodiacTable storageZodiacTable = (StorageZodiacTable)items.get(position);

        // Each getter goes to the cell with the same number, so swapping two of these lines swaps
        // those cells on screen.
        viewHolder.table01.setText(storageZodiacTable.getmResult01());
        viewHolder.table02.setText(storageZodiacTable.getmResult02());
        viewHolder.table03.setText(storageZodiacTable.getmResult03());
        viewHolder.table04.setText(storageZodiacTable.getmResult04());
        viewHolder.table05.setText(storageZodiacTable.getmResult05());
    }

    public static class StorageZodiacTableViewHolder extends RecyclerView.ViewHolder {

        /**
         * The table has exactly five cells. Adding a result needs a layout id, a field here, a
         * lookup below and a setText in onBindViewHolder.
         */
        TextView table01, table02, table03, table04, table05;

        /**
         * Each id has to exist in the inflated layout. Otherwise that field is null and its
         * setText in onBindViewHolder throws.
         */
        public StorageZodiacTableViewHolder(@NonNull View itemView) {
            super(itemView);
            table01 = itemView.findViewById(R.id.zodiac_storage_table01);
            table02 = itemView.findViewById(R.id.zodiac_storage_table02);
            table03 = itemView.findViewById(R.id.zodiac_storage_table03);
            table04 = itemView.findViewById(R.id.zodiac_storage_table04);
            table05 = itemView.findViewById(R.id.zodiac_storage_table05);
        }
    }
}
