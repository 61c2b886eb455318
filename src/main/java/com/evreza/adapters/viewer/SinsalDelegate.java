/*
 * Shows a Sinsal item as four columns of up to 24 text lines each. The view holder resolves 96
 * TextViews at runtime by building names such as sinsal_first_tv1 through sinsal_fourth_tv24 and
 * passing them to Resources.getIdentifier. onBindViewHolder copies the item's four string arrays
 * into the matching columns through bindLines. Lines past the end of each array are blanked and
 * hidden, so a recycled holder shows nothing left over from an earlier item.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Sinsal;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class SinsalDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        // Only Sinsal items match, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof Sinsal;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new SinsalViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sinsal, parent, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items,
                     int position,
                     @NonNull RecyclerView.ViewHolder holder,
                     @NonNull List<Object> payloads) {
        SinsalViewHolder sinsalViewHolder = (SinsalViewHolder) holder;
        Sinsal sinsal = (Sinsal)items.get(position);

        String[] firstResults = sinsal.getFirstResults();
        String[] secondResults = sinsal.getSecondResults();
        String[] thirdResults = sinsal.getThirdResults();
        String[] fourthResults = sinsal.getFourthResults();

        bindLines(firstResults, sinsalViewHolder.firstLines);
        bindLines(secondResults, sinsalViewHolder.secondLines);
        bindLines(thirdResults, sinsalViewHolder.thirdLines);
        bindLines(fourthResults, sinsalViewHolder.fourthLines);
    }

    private void bindLines(String[] data, TextView[] lines) {
        int length = data.length;
        for (int i=0;i<length;i++){
            String result = data[i];
            lines[i].setText(result);
            // VISIBLE is set again on every bind because an earlier bind of this recycled holder
            // may have set the view GONE.
            lines[i].setVisibility(View.VISIBLE);
        }
        // 나머지 빈 lines와 layout gone처리.
        for (int j=length;j<24;j++) {
            lines[j].setText("");
            lines[j].setVisibility(View.GONE);
        }
    }

    /**
     * Holds the four 24-slot columns, indexed from 0 in the same order as the item's result
     * arrays.
     */
    private static class SinsalViewHolder extends RecyclerView.ViewHolder {

        TextView[] firstLines;
        TextView[] secondLines;
        TextView[] thirdLines;
        TextView[] fourthLines;

        public SinsalViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            String packageName = context.getPackageName();
            Resources resources = context.getResources();

            firstLines = new TextView[24];
            secondLines = new TextView[24];
            thirdLines = new TextView[24];
            fourthLines = new TextView[24];

            // i runs 0 to 23 while the id suffix runs 1 to 24, so slot 0 holds the view whose id
            // ends in 1.
            for (int i=0;i<24;i++) {
                int number = i + 1;

                // getIdentifier returns 0 when no id of that name exists in the package, so every
                // name from 1 to 24 in all four columns has to exist for the lookups below to find
                // views.
                int firstId = resources.getIdentifier("sinsal_first_tv" + number, "id", packageName);
                int secondId = resources.getIdentifier("sinsal_second_tv" + number, "id", packageName);
                int thirdId = resources.getIdentifier("sinsal_third_tv" + number, "id", packageName);
                int fourthId = resources.getIdentifier("sinsal_fourth_tv" + number, "id", packageName);

                firstLines[i] = itemView.findViewById(firstId);
                secondLines[i] = itemView.findViewById(secondId);
                thirdLines[i] = itemView.findViewById(thirdId);
                fourthLines[i] = itemView.findViewById(fourthId);
            }
        }
    }
}
