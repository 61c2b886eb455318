/*
 * Draws ViewFooter rows with a plain anonymous holder. On each bind it finds the label view and
 * writes the footer's values joined by a middle dot.
 */
package com.evreza.adapter.delegate.viewer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.ViewFooter;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The end of every result screen: a closing line and the footer's labels, each once.
 */
public class FooterDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof ViewFooter;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
        // The empty body is needed because RecyclerView.ViewHolder is abstract; nothing is cached,
        // so each bind looks the label up again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewFooter footer = (ViewFooter) items.get(position);
        TextView labelView = holder.itemView.findViewById(R.id.footer_label_tv);
        // LinkedHashSet drops repeats but keeps first-seen order, so the values A, B, A become "A
        // · B". An empty array gives an empty label.
        labelView.setText(TextUtils.join(" · ", new LinkedHashSet<>(Arrays.asList(footer.getValues()))));
    }
}
