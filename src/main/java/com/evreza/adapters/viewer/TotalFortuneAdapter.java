/*
 * Binds a total-fortune item: a title, a circular progress view for the overall point, three
 * vertical bars for hope, love and money, and a WebView for the result HTML. The circle's
 * animation drives the point text through a listener set once in the holder, so the number counts
 * along with the animation. onCreateViewHolder also fetches AppPreferences, whose text size sets
 * the WebView's zoom at bind time.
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
import com.evreza.adapters.models.delegate.viewer.TotalFortune;
import com.evreza.util.HtmlHelper;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.custom.CircleProgressView;
import com.evreza.views.custom.OnAnimatedValueChangeListener;
import com.evreza.views.custom.VerticalBar;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class TotalFortuneAdapter extends AdapterDelegate<ArrayList<DisplayableItem>> {
    private HtmlHelper formatter;
    private AppPreferences settings;

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof TotalFortune;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        formatter = new HtmlHelper();
        // settings is read in onBindViewHolder for the text zoom, so onBindViewHolder depends on
        // onCreateViewHolder having run on this adapter first.
        settings = AppPreferences.getInstance(parent.getContext());
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_total_fortune, parent, false);
        return new TotalFortuneViewHolder(contentView);
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TotalFortuneViewHolder tfHolder = (TotalFortuneViewHolder) holder;

        TotalFortune model = (TotalFortune) items.get(position);

        tfHolder.titleView.setText(model.getTitle());
        // pointView is not set directly here; it follows this animation through the listener
        // installed in the holder constructor.
        tfHolder.circleProgressView.setProgressWithAnimation(model.getPoint());
        tfHolder.hopeBar.setProgressWithAnimation(model.getHope());
        tfHolder.loveBar.setProgressWithAnimation(model.getLove());
        tfHolder.moneyBar.setProgressWithAnimation(model.getMoney());

        // Same wrapper as the biorhythms viewer: an empty styled body, a font-face rule for the
        // bundled font, then the model's result markup.
        String resultHTML = "<html>" +
                "<body style='text-align:justify; line-height:160%; letter-spacing:-0.5px; word-spacing:1px; color:#464646;'></body>" +
                "<style>@font-face {font-family: 'app_font';src: url('file:///android_res/font/notokrlight.ttf');}body {font-family: 'app_font';}</style>" +
                model.getResult() + "</html>";

        tfHolder.resultWebView.loadDataWithBaseURL("file:///android_asset/", resultHTML, "text/html", "utf-8", "");
        tfHolder.resultWebView.getSettings().setJavaScriptEnabled(true);
        // Zoom is a percentage, read from the stored preference on each bind, so a changed text
        // size applies when items are rebound.
        tfHolder.resultWebView.getSettings().setTextZoom(settings.getTextSizeInt());
        tfHolder.resultWebView.setLongClickable(false);
        // Returning true consumes the long press, so the WebView's default long-press handling
        // never runs.
        tfHolder.resultWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private static class TotalFortuneViewHolder extends RecyclerView.ViewHolder {
        /**
         * pointView is only written by the circle's animation listener.
         */
        TextView titleView, pointView;
        WebView resultWebView;
        CircleProgressView circleProgressView;
        VerticalBar moneyBar, loveBar, hopeBar;

        TotalFortuneViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.total_fortune_title_tv);
            resultWebView = itemView.findViewById(R.id.total_fortune_result_tv);
            pointView = itemView.findViewById(R.id.total_fortune_point_tv);
            circleProgressView = itemView.findViewById(R.id.total_fortune_cpv);
            moneyBar = itemView.findViewById(R.id.total_fortune_vb_money);
            loveBar = itemView.findViewById(R.id.total_fortune_vb_love);
            hopeBar = itemView.findViewById(R.id.total_fortune_vb_hope);

            // Set once per holder, so it keeps updating the same pointView across rebinds; a plot
            // of 72.8 shows "72" because the int cast drops the fraction.
            circleProgressView.setOnAnimatedValueChangeListener(new OnAnimatedValueChangeListener() {
                @Override
                public void onAnimateValueChange(float plot) {
                    pointView.setText(String.format("%s", (int) plot));
                }
            });
        }
    }
}
