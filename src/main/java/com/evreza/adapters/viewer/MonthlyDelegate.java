/*
 * Binds Monthly items to a layout with a title, a result text and twelve VerticalBar views. On
 * each bind it reads the text size preference, animates each bar to the matching value in the
 * item's points, sets both texts, and then resizes them. setTextSize turns the S, M or L setting
 * into 14, 15 or 16 dp, and changeTextSize converts that to pixels for the views it is given.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Monthly;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.DimensionUtils;
import com.evreza.views.custom.VerticalBar;

import java.util.ArrayList;
import java.util.List;

public class MonthlyDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    private int textSize;
    private AppPreferences settings;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        Context context = viewGroupParent.getContext();
        // Stored for use in onBindViewHolder, which runs only after a holder has been created.
        settings = AppPreferences.getInstance(context);
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new MonthlyViewHolder(layoutInflater.inflate(R.layout.layout_monthly, viewGroupParent, false));
    }

    public void changeTextSize(TextView... textViews) {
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
        return items.get(position) instanceof Monthly;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MonthlyViewHolder viewHolder = (MonthlyViewHolder) holder;
        Monthly item = (Monthly) items.get(position);

        // The size must be set before changeTextSize runs below, because that method reads the
        // textSize field.
        setTextSize(settings.getTextSize());

        int[] points = item.getPoints();
        // Iterates over the item's array. More than 12 points throws on monthBars[i], and with
        // fewer, the remaining bars keep their earlier progress.
        for(int i = 0, length = points.length; i < length; ++i) {
            int point = points[i];
            viewHolder.monthBars[i].setProgressWithAnimation(point);
        }
        viewHolder.resultView.setText(item.getResult());
        viewHolder.titleView.setText(item.getTitle());

        // Applied after the texts are set, to both views. For example, setting "M" gives 15 dp,
        // converted to pixels.
        changeTextSize(viewHolder.resultView, viewHolder.titleView);
    }

    public void setTextSize(String textSize) {
        // A null setting throws NullPointerException. An unrecognised value keeps the size from
        // the previous bind.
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

    public static class MonthlyViewHolder extends RecyclerView.ViewHolder {
        TextView resultView;
        TextView titleView;
        VerticalBar[] monthBars;
        private AppPreferences settings;

        //ViewHolder 생성
        public MonthlyViewHolder(View itemView) {
            super(itemView);

            settings = AppPreferences.getInstance(itemView.getContext());
            Context context = itemView.getContext();
            String packageName = context.getPackageName();
            Resources res = context.getResources();

            titleView = itemView.findViewById(R.id.monthly_title_tv);
            resultView = itemView.findViewById(R.id.monthly_result_tv);
            // Bars are found by the names monthly_vb1 to monthly_vb12, so month index i uses
            // suffix i + 1.
            monthBars = new VerticalBar[12];
            for(int i = 0; i < 12; ++i) {
                int idx = i + 1;
                int resId = res.getIdentifier("monthly_vb" + idx, "id", packageName);
                monthBars[i] = itemView.findViewById(resId);
            }
        }
    }
}
