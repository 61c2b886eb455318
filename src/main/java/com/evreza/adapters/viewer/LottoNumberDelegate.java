/*
 * Renders LottoNumber items as a grid of up to 30 ImageViews, each found by its resource name.
 * Binding treats each value in the item's array as a drawable resource id and plays one shared
 * scale animation on every slot it fills. setTextSize maps an "S", "M" or "L" setting to 14, 15 or
 * 16 dp, and changeTextSize applies that size to the given text views.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.LottoNumber;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class LottoNumberDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    /**
     * Size in dp, written only by setTextSize; it stays 0 until a recognised value arrives.
     */
    private int textSize;
    /**
     * A single Animation instance is shared by every image view in every holder, so starting it on
     * one view restarts the same object.
     */
    private Animation animation;
    private AppPreferences settings;

    public LottoNumberDelegate() {
        // Scales from 0 to full size on both axes, pivoting at the view's centre (0.5 of its own
        // width and height).
        animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        Context context = viewGroupParent.getContext();
        settings = AppPreferences.getInstance(context);
        // Reset to 2000 ms on each holder creation. The value never changes, so repeated calls are
        // harmless.
        animation.setDuration(2000);
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new LottoNumberViewHolder(layoutInflater.inflate(R.layout.layout_lotto_number, viewGroupParent, false));
    }

    public void changeTextSize(TextView... textViews) {
        // textSize is converted to pixels before the empty check. For example, "L" gives 16 dp,
        // which dpToPx turns into the device's pixel size.
        int size = DimensionUtils.dpToPx(textSize);

        if(textViews == null || textViews.length == 0) {
            return;
        }

        for(int i = 0, length = textViews.length; i < length; ++i) {
            // COMPLEX_UNIT_PX is used so the value, already in pixels, is not scaled by density a
            // second time.
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof LottoNumber;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        LottoNumberViewHolder viewHolder = (LottoNumberViewHolder) holder;
        LottoNumber item = (LottoNumber) items.get(position);

        int[] lottoNumbers = item.getLottoNumbers();

        // Walks the item's own array length, which must not exceed 30 or numberViews[i] throws.
        // Slots beyond the array keep whatever image they showed last.
        for(int i = 0; i < lottoNumbers.length; ++i) {
            int lottoNumber = lottoNumbers[i];
            ImageView lottoNumberIv = viewHolder.numberViews[i];
            lottoNumberIv.setImageResource(lottoNumber);
            lottoNumberIv.startAnimation(animation);
        }
    }

    public void setTextSize(String textSize) {
        // A null argument throws NullPointerException in a String switch. Any value other than S,
        // M or L leaves the previous size in place.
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

    private static class LottoNumberViewHolder extends RecyclerView.ViewHolder {
        ImageView[] numberViews;
        private AppPreferences settings;

        public LottoNumberViewHolder(View itemView) {
            super(itemView);
            settings = AppPreferences.getInstance(itemView.getContext());
            Context context = itemView.getContext();
            String packageName = context.getPackageName();

            // Slots are looked up by the names lotto_number_iv1 to lotto_number_iv30, so index i
            // maps to suffix i + 1.
            numberViews = new ImageView[30];
            for(int i = 0; i < 30; ++i) {
                Resources res = context.getResources();
                int idx = i + 1;
                int viewId = res.getIdentifier("lotto_number_iv" + idx, "id", packageName);
                numberViews[i] = itemView.findViewById(viewId);
            }
        }
    }
}
