/*
 * Renders a SingleFortune row as a title TextView and an HTML result in a WebView.
 * onCreateViewHolder inflates layout_single_fortune and fetches the preferences object that
 * onBindViewHolder later reads. onBindViewHolder wraps the item's result in a page that declares
 * an app font, taken from the app's font resources, and styles the body with it. It then sets the
 * WebView's text zoom from the stored text size and blocks long presses.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.SingleFortune;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.HtmlHelper;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class SingleFortuneDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    private HtmlHelper resultHelper;
    private AppPreferences fontSettings;

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        // Only SingleFortune items match, which is what lets onBindViewHolder cast without
        // checking.
        return items.get(position) instanceof SingleFortune;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // These are set when a holder is created, so onBindViewHolder can only use them after
        // onCreateViewHolder has run at least once.
        resultHelper = new HtmlHelper();
        fontSettings = AppPreferences.getInstance(parent.getContext());
        return new SingleFortuneViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_fortune, parent, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items,
                     int position,
                     @NonNull RecyclerView.ViewHolder holder,
                     @NonNull List<Object> payloads) {

        SingleFortuneViewHolder singleFortuneViewHolder = (SingleFortuneViewHolder) holder;
        SingleFortune singleFortune = (SingleFortune)items.get(position);
        singleFortuneViewHolder.title.setText(singleFortune.getTitle());

        // The item's result string is joined in as raw markup after the style block, so any HTML
        // tags it holds are rendered, not shown as text.
        String page = "<html><body style='text-align:justify; line-height:160%;  letter-spacing:-0.5px; word-spacing:1px; color:#464646;'></body>" +
                "<style>@font-face {font-family: 'app_font';src: url('file:///android_res/font/notokrlight.ttf');}" +
                "body {font-family: 'app_font';}</style>" + singleFortune.getResult() + "</html>";

        singleFortuneViewHolder.result.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", "");
        singleFortuneViewHolder.result.getSettings().setJavaScriptEnabled(true);

        // setTextZoom takes a percentage of the default size, so a stored value of 100 leaves text
        // unchanged and 120 makes it a fifth larger.
        singleFortuneViewHolder.result.getSettings().setTextZoom(fontSettings.getTextSizeInt());

        // Turning off long-click, and adding a listener that returns true to consume the event,
        // keeps a long press from starting text selection or a context menu in the WebView.
        singleFortuneViewHolder.result.setLongClickable(false);
        singleFortuneViewHolder.result.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    /**
     * Looks up the title and result views once for each inflated layout, so a rebind only sets
     * content.
     */
    public static class SingleFortuneViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        WebView result;

        public SingleFortuneViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.single_fortune_title_tv);
            result = itemView.findViewById(R.id.single_fortune_result_tv);
        }
    }
}
