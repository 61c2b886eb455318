/*
 * Displays Section items as a title above a WebView. On each bind it wraps the item's HTML with
 * inline body styling and an @font-face rule pointing at a bundled font, then loads the result. It
 * also applies the user's text zoom setting and consumes long clicks on the web view.
 */
package com.evreza.adapters.viewer;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Section;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.HtmlHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class SectionDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    private AppPreferences settings;
    private HtmlHelper htmlHelper;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        htmlHelper = new HtmlHelper();
        // Kept for onBindViewHolder, which reads the zoom value from it on every bind.
        settings = AppPreferences.getInstance(viewGroupParent.getContext());
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new SectionViewHolder(layoutInflater.inflate(R.layout.layout_section, viewGroupParent, false));
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof Section;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        Section item = (Section) items.get(position);

        viewHolder.titleView.setText(item.getTitle());

        // The page is assembled in this order: an opening html and styled body tag, then
        // "</body>", then the style block, then the item's HTML, then "</html>".
        String header = "<html><body style='text-align:justify; line-height:160%;letter-spacing:-0.5px; word-spacing:1px; color:#464646;'>";
        String body = "</body>";
        String fontURL = "<style>" +
                "@font-face {" +
                "font-family: 'app_font';" +
                "src: url('file:///android_res/font/notokrlight.ttf');" +
                "}" +
                "body {" +
                "font-family: 'app_font';" +
                "}" +
                "</style>";
        String modifiedHTML = header + body + fontURL + item.getResult() + "</html>";

        viewHolder.webView.loadDataWithBaseURL("file:///android_asset/", modifiedHTML, "text/html", "utf-8", "");
        viewHolder.webView.getSettings().setJavaScriptEnabled(true);

        // setTextZoom takes a percentage, so a stored value of 100 means normal size and 120 means
        // 20% larger.
        viewHolder.webView.getSettings().setTextZoom(settings.getTextSizeInt());
        viewHolder.webView.setLongClickable(false);
        // Returning true consumes the long press, so the WebView never starts its default
        // text-selection handling.
        viewHolder.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        WebView webView;

        /**
         * Both views are found once here. Every bind rewrites the title and reloads the page.
         */
        SectionViewHolder(View itemView) {
            super(itemView);

            titleView= itemView.findViewById(R.id.section_title_tv);
            webView = itemView.findViewById(R.id.section_web_view);
        }
    }
}
