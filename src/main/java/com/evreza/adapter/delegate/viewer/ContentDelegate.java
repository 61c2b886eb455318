/*
 * Draws the 대운 item of the chart's list. isForViewType claims Daeun items, and onCreateViewHolder
 * inflates layout_daeun and looks up three rows of eight text views once per holder.
 * onBindViewHolder writes the ages, then the strings from getDaeuns and getGanjis, into those
 * rows.
 */
package com.evreza.adapter.delegate.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Daeun;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The 대운 table of the 사주명식 chart: eight start ages, each with its pillar and reading.
 */
public class ContentDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        // Only Daeun items are taken, so the cast in onBindViewHolder holds for every position
        // this delegate binds.
        return items.get(position) instanceof Daeun;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DaeunViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_daeun, parent, false));
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        DaeunViewHolder daeunHolder = (DaeunViewHolder) holder;
        Daeun daeun = (Daeun) items.get(position);
        int[] ages = daeun.getAges();
        // Age i goes to age view i as plain text, so 3 becomes "3"; the loop runs over the item's
        // ages.
        for (int i = 0; i < ages.length; ++i) {
            daeunHolder.ageViews[i].setText(String.valueOf(ages[i]));
        }
        ViewRows.bind(daeunHolder.daeunViews, daeun.getDaeuns());
        ViewRows.bind(daeunHolder.ganjiViews, daeun.getGanjis());
    }

    private static class DaeunViewHolder extends RecyclerView.ViewHolder {
        TextView[] ageViews, daeunViews, ganjiViews;

        DaeunViewHolder(View itemView) {
            super(itemView);
            // The views are found once, when the holder is made, so binding a recycled holder
            // again only sets text.
            ageViews = ViewRows.find(itemView, "daeun_age_tv", 8);
            daeunViews = ViewRows.find(itemView, "daeun_hanza_tv", 8);
            ganjiViews = ViewRows.find(itemView, "daeun_ganji_tv", 8);
        }
    }
}
