/*
 * Draws Jijanggan rows. A JijangganViewHolder looks up its three rows of four cells once, by id
 * name, and each bind copies the item's top, middle and bottom arrays into them through ViewRows,
 * one value per cell.
 */
package com.evreza.adapter.delegate.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Jijanggan;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The 지장간 table of the 사주명식 chart: 여기, 중기 and 정기 of each pillar's branch.
 */
public class DetailDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof Jijanggan;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new JijangganViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_jijanggan, parent, false));
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        JijangganViewHolder jijangganHolder = (JijangganViewHolder) holder;
        Jijanggan jijanggan = (Jijanggan) items.get(position);
        // ViewRows.bind walks the four cells and reads values[0] to values[3], so each array must
        // hold at least four entries; any extra entries are ignored.
        ViewRows.bind(jijangganHolder.topViews, jijanggan.getTops());
        ViewRows.bind(jijangganHolder.middleViews, jijanggan.getMiddles());
        ViewRows.bind(jijangganHolder.bottomViews, jijanggan.getBottoms());
    }

    private static class JijangganViewHolder extends RecyclerView.ViewHolder {
        TextView[] topViews, middleViews, bottomViews;

        JijangganViewHolder(View itemView) {
            super(itemView);
            // Resolves jijanggan_top_tv1 through jijanggan_top_tv4 by name at runtime, so renaming
            // those ids in the layout gives no compile error and breaks only when this runs.
            topViews = ViewRows.find(itemView, "jijanggan_top_tv", 4);
            middleViews = ViewRows.find(itemView, "jijanggan_middle_tv", 4);
            bottomViews = ViewRows.find(itemView, "jijanggan_bottom_tv", 4);
        }
    }
}
