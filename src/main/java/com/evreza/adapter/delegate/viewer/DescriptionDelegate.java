/*
 * Draws Zodiac rows. Each ZodiacViewHolder finds its title, image and WebView once, and each bind
 * fills them from the item. The item's result is wrapped in a styled HTML page with a font from
 * the app resources, then scaled by the text-size preference. The preferences are fetched in
 * onCreateViewHolder and every later bind reads that field, so binding relies on a holder having
 * been created first.
 */
package com.evreza.adapter.delegate.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Zodiac;
import com.evreza.prefs.AppPreferences;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Head of a zodiac animal's fortune: the title, the animal's image and its general text in the
 * bundled font, zoomed to the text-size setting.
 */
public class DescriptionDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    /**
     * Filled in onCreateViewHolder because a Context only arrives with the parent; one instance
     * then serves every bind of this delegate.
     */
    private AppPreferences settings;

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof Zodiac;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        settings = AppPreferences.getInstance(parent.getContext());
        return new ZodiacViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zodiac_description, parent, false));
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ZodiacViewHolder zodiacHolder = (ZodiacViewHolder) holder;
        Zodiac zodiac = (Zodiac) items.get(position);
        zodiacHolder.titleView.setText(zodiac.getTitle());
        zodiacHolder.imageView.setImageResource(zodiac.getResourceId());
        zodiacHolder.imageView.setContentDescription(zodiac.getName());
        // The result string is inserted as HTML without escaping, so any tags in it render as
        // markup.
        String page = "<html><body style='text-align:justify; line-height:160%; letter-spacing:-0.5px; word-spacing:1px; color:#464646;'></body>" +
                "<style>@font-face {font-family: 'app_font';src: url('file:///android_res/font/notokrlight.ttf');}" +
                "body {font-family: 'app_font';}</style>" + zodiac.getResult() + "</html>";
        // With the asset base URL, relative links in the result resolve against the app's assets.
        zodiacHolder.resultView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", "");
        // setTextZoom takes a percentage: a setting of 120 draws the text at 120% of normal size,
        // and 100 leaves it unchanged.
        zodiacHolder.resultView.getSettings().setTextZoom(settings.getTextSizeInt());
        zodiacHolder.resultView.setLongClickable(false);
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as starting text selection, does not run.
        zodiacHolder.resultView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Caches the three views once per inflation, so binds don't repeat findViewById.
     */
    private static class ZodiacViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        WebView resultView;

        ZodiacViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.description_title_tv);
            imageView = itemView.findViewById(R.id.description_iv);
            resultView = itemView.findViewById(R.id.description_result_wv);
        }
    }
}
