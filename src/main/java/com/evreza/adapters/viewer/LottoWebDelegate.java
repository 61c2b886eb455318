/*
 * Shows LottoResult items as a row with one button whose click opens a web address. On bind, the
 * item's URL is stored as the button's tag. The click listener, installed once per holder, reads
 * that tag at click time, so a recycled holder always opens the URL of the item most recently
 * bound to it.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.LottoResult;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class LottoWebDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    private int textSize;
    private AppPreferences settings;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        Context context = viewGroupParent.getContext();
        // Captured here and read in onBindViewHolder. RecyclerView always creates a holder before
        // binding one, so settings is set by the time it is used.
        settings = AppPreferences.getInstance(context);
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new LottoWebViewHolder(layoutInflater.inflate(R.layout.layout_lotto_web, viewGroupParent, false));
    }

    public void changeTextSize(TextView... textViews) {
        // Converts the dp size to pixels and applies it in raw pixels. A null or empty argument
        // returns without effect.
        int size = DimensionUtils.dpToPx(textSize);

        if(textViews == null || textViews.length == 0) {
            return;
        }

        for(int i = 0, length = textViews.length; i < length; ++i) {
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof LottoResult;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        LottoWebViewHolder viewHolder = (LottoWebViewHolder) holder;
        LottoResult item = (LottoResult) items.get(position);

        // Re-reads the text size preference on every bind, so a changed setting is picked up the
        // next time a row binds.
        setTextSize(settings.getTextSize());

        // The tag is replaced on each bind, so a reused button never keeps a previous item's
        // address.
        viewHolder.webButton.setTag(item.getNaverUrl());
    }

    public void setTextSize(String textSize) {
        switch(textSize) {
            case "S":
                this.textSize = 14;
                break;
            case "M":
                this.textSize = 15;
                break;
            case "L":
                this.textSize = 16;
                break;
        }
    }

    private static class LottoWebViewHolder extends RecyclerView.ViewHolder {
        View webButton;
        private AppPreferences settings;

        public LottoWebViewHolder(View itemView) {
            super(itemView);
            settings = AppPreferences.getInstance(itemView.getContext());
            this.webButton = itemView.findViewById(R.id.lotto_web_naver_btn);
            // Registered once per holder. The listener takes the URL from the clicked view's tag,
            // not from a captured item.
            webButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // String.valueOf on a null tag yields the text "null", which is what would
                    // then be parsed as the URI.
                    openUrl(v.getContext(), String.valueOf(v.getTag()));
                }
            });
        }

        private void openUrl(Context context, String url) {
            Intent goToDetail = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            // startActivity throws ActivityNotFoundException if no installed app handles
            // ACTION_VIEW for the URI.
            context.startActivity(goToDetail);
        }
    }
}
