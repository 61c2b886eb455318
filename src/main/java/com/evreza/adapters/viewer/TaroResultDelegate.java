/*
 * Renders a TaroResult row with a title, an HTML result in a WebView and a card made of two
 * stacked images. onBindViewHolder builds a page that loads an app font and wraps the item's
 * result, sets the WebView's text zoom from the stored preference, and blocks long presses. It
 * then puts a fixed card face in frontImage and the item's own card drawable in backImage. Last,
 * it calls flipCard to rotate backImage from 0 to 90 degrees. FlipAnimationListener receives both
 * images and the value of showFront at the moment flipCard builds it.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.TaroResult;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.Flip3dAnimation;
import com.evreza.util.FlipAnimationListener;
import com.evreza.util.HtmlHelper;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class TaroResultDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    /**
     * Assigned in onCreateViewHolder, so onBindViewHolder relies on this delegate having created
     * at least one holder before its first bind.
     */
    private AppPreferences fontSettings;
    private HtmlHelper resultHelper;
    /**
     * This flag belongs to the delegate, not to a holder, so every row shares it. Each bind sets
     * it before the flip, so every bind animates, and toggles it after.
     */
    private boolean showFront = true;

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof TaroResult;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        resultHelper = new HtmlHelper();
        fontSettings = AppPreferences.getInstance(parent.getContext());
        return new TaroResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_taro_result, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items,
                     int position,
                     @NonNull RecyclerView.ViewHolder holder,
                     @NonNull List<Object> payloads) {

        TaroResultViewHolder viewHolder = (TaroResultViewHolder)holder;
        TaroResult taroResult = (TaroResult)items.get(position);

        viewHolder.title.setText(taroResult.getTitle());

        // font가 적용된 html string.
        String fontToHtmlString = "<html><body style='text-align:justify; line-height:160%;  letter-spacing:-0.5px; word-spacing:1px; color:#464646;'></body>" +
                "<style>@font-face {font-family: 'app_font';src: url('file:///android_res/font/notokrlight.ttf');}" +
                "body {font-family: 'app_font';}</style>" + taroResult.getResult() + "</html>";

        viewHolder.result.loadDataWithBaseURL("file:///android_asset/", fontToHtmlString, "text/html", "utf-8", "");

        viewHolder.result.getSettings().setJavaScriptEnabled(true);

        // setTextZoom takes a percentage of the default size, so a stored value of 100 leaves text
        // unchanged and 120 makes it a fifth larger.
        viewHolder.result.getSettings().setTextZoom(fontSettings.getTextSizeInt());

        // Turning off long-click, and adding a listener that returns true to consume the event,
        // keeps a long press from starting text selection or a context menu in the WebView.
        viewHolder.result.setLongClickable(false);
        viewHolder.result.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        viewHolder.frontImage.setImageResource(R.drawable.choice_card);
        // frontImage always shows R.drawable.choice_card, while backImage shows whichever card
        // drawable the item names.
        viewHolder.backImage.setImageResource(taroResult.getCardResourceId());

        // flip animation.
        showFront = true;
        // Rotating from 0 to 90 degrees leaves backImage edge-on at the end. flipCard reads
        // showFront while it is still true, so the animation starts and the listener is built with
        // true.
        flipCard(0, 90, viewHolder);
        showFront = !showFront;

    }

    /**
     * Spins backImage about its own centre, so a 200 by 300 px view pivots at (100, 150). Before
     * the view is laid out its width and height are 0, which puts the pivot at its top-left
     * corner.
     */
    private void flipCard(float startRotate, float endRotate, TaroResultViewHolder holder) {
        final float centerX = holder.backImage.getWidth() / 2.0f;
        final float centerY = holder.backImage.getHeight() / 2.0f;

        Animation rotation = new Flip3dAnimation(startRotate, endRotate, centerX, centerY);
        // Runs for 500 ms with an accelerating interpolator. setFillAfter keeps the final rotation
        // applied after the animation ends, so the image does not snap back to 0 degrees.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new FlipAnimationListener(showFront, holder.frontImage, holder.backImage));
        // 앞면이면 뒤집기 animation보여주도록.
        // 뒷면은 뒤집기 보여주지 않는다.
        if (showFront) {
            holder.backImage.startAnimation(rotation);
        }
    }

    /**
     * Looks up the title, result WebView and both card images once for each inflated layout.
     */
    private static class TaroResultViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        WebView result;
        ImageView frontImage, backImage;

        public TaroResultViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.taro_result_title_tv);
            result = itemView.findViewById(R.id.taro_result_tv);
            backImage = itemView.findViewById(R.id.taro_result_back_iv);
            frontImage = itemView.findViewById(R.id.taro_result_front_iv);
        }
    }
}
