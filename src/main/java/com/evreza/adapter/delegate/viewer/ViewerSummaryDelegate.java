/*
 * Draws GongMang rows with a bare holder around the inflated layout. Each bind finds the cells
 * gongmang_tv1 and gongmang_tv2 by name and writes the item's results into them.
 */
package com.evreza.adapter.delegate.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.GongMang;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The 공망 of the day and year pillars, which closes the 사주명식 chart.
 */
public class ViewerSummaryDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof GongMang;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gongmang, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        GongMang gongMang = (GongMang) items.get(position);
        // The name lookups run on every bind because the holder caches nothing. results needs at
        // least two entries, and the first goes to gongmang_tv1.
        ViewRows.bind(ViewRows.find(holder.itemView, "gongmang_tv", 2), gongMang.getResults());
    }
}
