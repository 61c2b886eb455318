/*
 * Draws Jiji rows. JijiViewHolder resolves three rows of four cells by id name once, and each bind
 * copies the item's hanza, 오행 and result arrays into them through ViewRows.
 */
package com.evreza.adapter.delegate.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Jiji;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The 지지 row of the 사주명식 chart, under the 천간 row: hanza, 오행 and 십신 of each pillar.
 */
public class GuideDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        // Matches only Jiji, so Cheongan rows, which share the PillarRow fields, are not taken by
        // this delegate.
        return items.get(position) instanceof Jiji;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new JijiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_jiji, parent, false));
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        JijiViewHolder jijiHolder = (JijiViewHolder) holder;
        Jiji jiji = (Jiji) items.get(position);
        // Each of the three arrays needs at least four entries, since ViewRows.bind reads one per
        // cell and ignores any beyond the fourth.
        ViewRows.bind(jijiHolder.hanzaViews, jiji.getHanzas());
        ViewRows.bind(jijiHolder.ohangViews, jiji.getOhangs());
        ViewRows.bind(jijiHolder.resultViews, jiji.getResults());
    }

    private static class JijiViewHolder extends RecyclerView.ViewHolder {
        TextView[] hanzaViews, ohangViews, resultViews;

        JijiViewHolder(View itemView) {
            super(itemView);
            // Ids jiji_hanza_tv1 to jiji_hanza_tv4 are found by name at runtime, so a renamed id
            // shows up only when this runs.
            hanzaViews = ViewRows.find(itemView, "jiji_hanza_tv", 4);
            ohangViews = ViewRows.find(itemView, "jiji_ohang_tv", 4);
            resultViews = ViewRows.find(itemView, "jiji_result_tv", 4);
        }
    }
}
