/*
 * Supplies one RecyclerView row type, chosen for LifeFlow items, with six VerticalBar views. Each
 * bar is found by resource name when the holder is created, and gets an animated progress value
 * from the item's points array when bound.
 */
package com.evreza.adapters.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.LifeFlow;
import com.evreza.views.custom.VerticalBar;

import java.util.ArrayList;
import java.util.List;

//인생의 흐름 뷰 생성을 위한 어댑터 셀 딜리게이트 클래스
public class LifeFlowDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are resolved.
        return new LifeFlowViewHolder(layoutInflater.inflate(R.layout.layout_life_flow, viewGroupParent, false));
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof LifeFlow;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        LifeFlowViewHolder viewHolder = (LifeFlowViewHolder) holder;
        LifeFlow item = (LifeFlow) items.get(position);

        int[] points = item.getPoints();
        // The count is fixed at six, so getPoints() must return at least six values or binding
        // throws ArrayIndexOutOfBoundsException; any values past the sixth are ignored.
        for(int i = 0; i < 6; ++i) {
            int point = points[i];
            viewHolder.lifeFlowBars[i].setProgressWithAnimation(point);
        }
    }

    private static class LifeFlowViewHolder extends RecyclerView.ViewHolder {
        VerticalBar lifeFlowBars[];

        //ViewHolder 생성
        public LifeFlowViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            String packageName = context.getPackageName();
            Resources res = context.getResources();

            // Bars are resolved by the names life_flow_vb1 to life_flow_vb6, so index i holds the
            // view whose id ends in i + 1. getIdentifier returns 0 for a name the package lacks.
            lifeFlowBars = new VerticalBar[6];
            for(int i = 0; i < 6; ++i) {
                int idx = i + 1;
                int resIdBar = res.getIdentifier("life_flow_vb" + idx, "id", packageName);
                lifeFlowBars[i] = itemView.findViewById(resIdBar);
            }
        }
    }
}
