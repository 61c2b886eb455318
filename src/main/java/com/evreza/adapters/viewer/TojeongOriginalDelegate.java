/*
 * Shows a TojeongOriginal item as up to eight lines of text in layout_tojeong_original. On each
 * bind, setTextSize turns the stored size code into a dp value. changeTextSize converts that value
 * with DimensionUtils.dpToPx and applies it to all eight result views. The item's result strings
 * are then copied into the views in order. The holder finds the eight views at runtime by building
 * the names tojeong_result_tv1 to tojeong_result_tv8.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.TojeongOriginal;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.DimensionUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class TojeongOriginalDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    /**
     * Size in dp set by setTextSize. It starts at 0 and keeps its last value when the preference
     * holds a code other than S, M or L.
     */
    private int textSize;
    private AppPreferences fontSettings;

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof TojeongOriginal;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        fontSettings = AppPreferences.getInstance(parent.getContext());
        return new TojeongOriginalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tojeong_original, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items,
                     int position,
                     @NonNull RecyclerView.ViewHolder holder,
                     @NonNull List<Object> payloads) {

        TojeongOriginalViewHolder viewHolder = (TojeongOriginalViewHolder) holder;
        TojeongOriginal tojeongOriginal = (TojeongOriginal)items.get(position);

        // Runs before changeTextSize so the conversion uses this bind's preference, not the size
        // left from an earlier bind.
        setTextSize(fontSettings.getTextSize());

        String[] titles = tojeongOriginal.getResults();
        TextView[] titleViews = viewHolder.resultViews;
        // All eight views are resized, including any that the loop below does not write.
        changeTextSize(titleViews);

        // results may hold at most 8 entries, since a ninth would index past resultViews and
        // throw. Views at or beyond results.length get no new text in this bind.
        int length = titles.length;

        for (int j=0; j<length; j++) {
            titleViews[j].setText(titles[j]);
        }

    }

    /**
     * Takes the value from DimensionUtils.dpToPx and applies it with COMPLEX_UNIT_PX, so
     * setTextSize uses it as a raw pixel count and does not scale it again. A null or empty
     * argument returns before any view is touched.
     */
    public void changeTextSize(TextView... textViews) {

        float size = DimensionUtils.dpToPx(textSize);

        if (textViews == null || textViews.length == 0) {
            return;
        }

        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

    }

    /**
     * Maps S, M and L to 14, 15 and 16. A switch on a null string throws NullPointerException.
     */
    public void setTextSize(String size) {
        switch (size) {
            case "S":
                textSize = 14;
                break;
            case "M":
                textSize = 15;
                break;
            case "L":
                textSize = 16;
                break;
        }
    }

    private static class TojeongOriginalViewHolder extends RecyclerView.ViewHolder {

        private AppPreferences fontSettings;

        TextView title;
        TextView[] resultViews;

        public TojeongOriginalViewHolder(@NonNull View itemView) {
            super(itemView);
            fontSettings = AppPreferences.getInstance(itemView.getContext());

            Context context = itemView.getContext();
            String packageName = context.getPackageName();
            Resources resources = context.getResources();

            title = itemView.findViewById(R.id.tojeong_original_title_tv);

            resultViews = new TextView[8];

            // i runs 0 to 7 while the id suffix runs 1 to 8, so resultViews[0] is the view whose
            // id ends in 1. A name with no matching id makes getIdentifier return 0.
            for (int i=0;i<8;i++) {
                int number = i + 1;
                int viewId = resources.getIdentifier("tojeong_result_tv" + number, "id", packageName);
                resultViews[i] = itemView.findViewById(viewId);
            }

        }
    }
}
