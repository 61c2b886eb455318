/*
 * Shows four result strings from an Unsung item in four text views, one per pillar, which the
 * holder finds by resource name when it is created.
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
import com.evreza.adapters.models.delegate.viewer.Unsung;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class UnsungAdapter extends AdapterDelegate<ArrayList<DisplayableItem>> {
    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof Unsung;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_unsung, parent, false);
        return new UnsungViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        UnsungViewHolder unsungHolder = (UnsungViewHolder) holder;
        Unsung model = (Unsung) items.get(position);
        // results must hold at least four entries; index i goes to textViews[i], and any further
        // entries are ignored.
        String[] results = model.getResults();
        String result;
        int index = 0;
        while (index < 4) {
            result = results[index];
            unsungHolder.textViews[index].setText(result);
            ++index;
        }
    }

    private static class UnsungViewHolder extends RecyclerView.ViewHolder {
        TextView[] textViews;

        public UnsungViewHolder(View itemView) {
            super(itemView);

            final Context context = itemView.getContext();
            String packageName = context.getPackageName();
            String prefixID = "unsung_tv";
            // Views are looked up as unsung_tv1 to unsung_tv4, so textViews[0] is unsung_tv1; the
            // layout must define those ids.
            final int pillarCount = 4;
            textViews = new TextView[pillarCount];

            for (int i = 0; i < pillarCount; ++i) {
                Resources resources = context.getResources();
                int resultNumber = i + 1;
                String unsungID = prefixID + resultNumber;
                int id = resources.getIdentifier(unsungID, "id", packageName);
                textViews[i] = itemView.findViewById(id);
            }
        }
    }
}
