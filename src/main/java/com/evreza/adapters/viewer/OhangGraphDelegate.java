/*
 * Draws OhangGraph items as five VerticalBar views, each with a text label, resolved by resource
 * name in the holder. Binding scales each of the first five point values by 12.5 into an animated
 * bar progress, and labels each bar with a fixed Korean character for its index plus the raw value
 * in parentheses.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.OhangGraph;
import com.evreza.views.custom.VerticalBar;

import java.util.ArrayList;
import java.util.List;

//오행 그래프를 위한 어댑터 셀 딜리게이트
public class OhangGraphDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new OhangGraphViewHolder(layoutInflater.inflate(R.layout.layout_ohang_graph, viewGroupParent, false));
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof OhangGraph;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        OhangGraphViewHolder viewHolder = (OhangGraphViewHolder) holder;
        OhangGraph item = (OhangGraph) items.get(position);

        int[] points = item.getPoints();

        // Exactly five entries are read, so getPoints() needs at least five values.
        for(int i = 0; i < 5; ++i) {
            // The bar receives the count times 12.5 as a float, so 2 becomes 25.0 and 8 becomes
            // 100.0; the label keeps the unscaled count.
            int point = points[i];
            //오행 수에 따른 맥스 설정
            viewHolder.ohangBars[i].setProgressWithAnimation((float) (points[i] * 12.5));

            String label = "";
            // Index order fixes the character: 0 목, 1 화, 2 토, 3 금, 4 수. For example, i = 1 with a
            // point of 3 gives "화(3)". Because i stays within 0 to 4, the empty default is always
            // replaced.
            switch(i) {
                case 0:
                    label = "목(" + point + ")";
                    break;
                case 1:
                    label = "화(" + point + ")";
                    break;
                case 2:
                    label = "토(" + point + ")";
                    break;
                case 3:
                    label = "금(" + point + ")";
                    break;
                case 4:
                    label = "수(" + point + ")";
                    break;
            }

            viewHolder.ohangLabels[i].setText(label);
        }
    }

    private static class OhangGraphViewHolder extends RecyclerView.ViewHolder {
        VerticalBar[] ohangBars;
        TextView[] ohangLabels;

        public OhangGraphViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            String packageName = context.getPackageName();
            Resources res = context.getResources();

            ohangBars = new VerticalBar[5];
            ohangLabels = new TextView[5];
            // Bar i uses the name ohang_vb(i + 1) and label i uses ohang_tv(i + 1), so the two
            // arrays line up by index.
            for(int i = 0; i < 5; ++i) {
                int idx = i + 1;
                int resIdBar = res.getIdentifier("ohang_vb" + idx, "id", packageName);
                int resIdLabel = res.getIdentifier("ohang_tv" + idx, "id", packageName);
                ohangBars[i] = itemView.findViewById(resIdBar);
                ohangLabels[i] = itemView.findViewById(resIdLabel);
            }
        }
    }
}
