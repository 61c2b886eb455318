/*
 * Fills a four-column grid in which each column has a hanza, an ohang and a result text view,
 * taken by index from three parallel arrays on the model. The holder finds the twelve views by
 * building resource names at runtime. The bind loop writes columns 0 to 3 in order, with column
 * 1's result replaced by a fixed label.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Cheongan;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class CheonganAdapter extends AdapterDelegate<ArrayList<DisplayableItem>> {
    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof Cheongan;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cheongan, parent, false);
        return new CheonganViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        CheonganViewHolder cheonganHolder = (CheonganViewHolder) holder;
        Cheongan model = (Cheongan) items.get(position);
        // All three arrays must hold at least four entries; the loop reads indices 0 to 3 and
        // ignores anything beyond.
        String[] hanzas = model.getHanzas();
        String[] ohangs = model.getOhangs();
        String[] results = model.getResults();
        int index = 0;
        String hanza, ohang, result;
        // Example: for index 2 the loop fills hanzaViews[2], ohangViews[2] and resultViews[2] from
        // hanzas[2], ohangs[2] and results[2]; for index 1, results[1] is never read.
        while (index < 4) {
            hanza = hanzas[index];
            ohang = ohangs[index];
            // The second column always shows a fixed label instead of its result
            if (index == 1) {
                result = "日元";
            } else {
                result = results[index];
            }

            cheonganHolder.hanzaViews[index].setText(hanza);
            cheonganHolder.ohangViews[index].setText(ohang);
            cheonganHolder.resultViews[index].setText(result);
            ++index;
        }
    }

    private static class CheonganViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each array is indexed by column, 0 to 3, matching the model arrays.
         */
        TextView[] hanzaViews, ohangViews, resultViews;

        public CheonganViewHolder(View itemView) {
            super(itemView);

            final Context context = itemView.getContext();
            String packageName = context.getPackageName();
            Resources resources = context.getResources();

            hanzaViews = new TextView[4];
            ohangViews = new TextView[4];
            resultViews = new TextView[4];

            String hanzaPrefixID = "cheongan_hanza_tv";
            String ohangPrefixID = "cheongan_ohang_tv";
            String resultPrefixID = "cheongan_result_tv";

            // Column i maps to names ending in i + 1, e.g. i = 0 looks up cheongan_hanza_tv1,
            // cheongan_ohang_tv1 and cheongan_result_tv1. The lookup is by name at runtime, so the
            // layout must use these exact ids and the compiler does not check them.
            for (int i = 0; i < 4; ++i) {
                int targetNumber = i + 1;

                String hanzaViewID = hanzaPrefixID + targetNumber;
                int hanzaID = resources.getIdentifier(hanzaViewID, "id", packageName);
                String ohangViewID = ohangPrefixID + targetNumber;
                int ohangID = resources.getIdentifier(ohangViewID, "id", packageName);
                String resultViewID = resultPrefixID + targetNumber;
                int resultID = resources.getIdentifier(resultViewID, "id", packageName);

                hanzaViews[i] = itemView.findViewById(hanzaID);
                ohangViews[i] = itemView.findViewById(ohangID);
                resultViews[i] = itemView.findViewById(resultID);
            }
        }
    }
}
