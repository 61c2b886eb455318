/*
 * Binds a biorhythms item into a title, three animated horizontal bars for the physical, emotion
 * and intelligence values, and a WebView that renders the item's result HTML. onCreateViewHolder
 * also fetches AppPreferences, whose text size sets the WebView's zoom at bind time.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Biorhythms;
import com.evreza.util.HtmlHelper;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.custom.HorizontalProgressBar;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class BiorhythmsAdapter extends AdapterDelegate<ArrayList<DisplayableItem>> {
    /**
     * Assigned in onCreateViewHolder from the parent's context each time a holder is created.
     */
    private AppPreferences settings;
    private HtmlHelper formatter;

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof Biorhythms;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        formatter = new HtmlHelper();
        // settings is read in onBindViewHolder for the text zoom, so onBindViewHolder depends on
        // onCreateViewHolder having run on this adapter first.
        settings = AppPreferences.getInstance(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_biorhythms, parent, false);
        return new BiorhythmsViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        BiorhythmsViewHolder bhHolder = (BiorhythmsViewHolder) holder;

        Biorhythms model = (Biorhythms) items.get(position);

        // Wraps the result in an html element holding an empty styled body and a font-face rule
        // that points at the bundled notokrlight font; the model's markup is appended after the
        // style block.
        String resultHTML = "<html>" +
                "<body style='text-align:justify; line-height:160%; letter-spacing:-0.5px; word-spacing:1px; color:#464646;'></body>" +
                "<style>@font-face {font-family: 'app_font';src: url('file:///android_res/font/notokrlight.ttf');}body {font-family: 'app_font';}</style>" +
                model.getResult() + "</html>";
        // The asset base URL lets relative references in the result resolve against the app's
        // assets folder; the empty last argument is the history URL.
        bhHolder.resultWebView.loadDataWithBaseURL("file:///android_asset/", resultHTML, "text/html", "utf-8", "");
        bhHolder.resultWebView.getSettings().setJavaScriptEnabled(true);
        // setTextZoom takes a percentage, so a stored value of 100 renders at normal size.
        bhHolder.resultWebView.getSettings().setTextZoom(settings.getTextSizeInt());
        bhHolder.resultWebView.setLongClickable(false);
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        bhHolder.resultWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        bhHolder.titleView.setText(model.getTitle());

        // Each bar animates to its value on every bind, including when a holder is rebound.
        bhHolder.physicalBar.setProgressWithAnimation(model.getPhysical());
        bhHolder.emotionBar.setProgressWithAnimation(model.getEmotion());
        bhHolder.intelligenceBar.setProgressWithAnimation(model.getIntelligence());
    }

    public static class BiorhythmsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        WebView resultWebView;
        HorizontalProgressBar physicalBar, emotionBar, intelligenceBar;

        public BiorhythmsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.biorhythms_title_tv);
            resultWebView = itemView.findViewById(R.id.biorhythms_result_tv);
            physicalBar = itemView.findViewById(R.id.biorhythms_hpb1);
            emotionBar = itemView.findViewById(R.id.biorhythms_hpb2);
            intelligenceBar = itemView.findViewById(R.id.biorhythms_hpb3);
        }
    }
}
