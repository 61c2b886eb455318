/*
 * Fills a row for Samjae items with three texts, taken from the item's first, remaining and end
 * values. The views are found once in the holder, and all three are overwritten on every bind.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Samjae;

import java.util.ArrayList;
import java.util.List;

//삼재 영역을 위한 어댑터 셀 딜리게이트
public class SamjaeDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new SamjaeViewHolder(layoutInflater.inflate(R.layout.layout_samjae, viewGroupParent, false));
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof Samjae;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SamjaeViewHolder viewHolder = (SamjaeViewHolder) holder;
        Samjae item = (Samjae) items.get(position);

        // All three texts are set on each bind, so a recycled holder never shows a previous item's
        // values.
        viewHolder.startView.setText(item.getFirstSamjae());
        viewHolder.remainView.setText(item.getRemainSamjae());
        viewHolder.endView.setText(item.getEndSamjae());
    }

    private static class SamjaeViewHolder extends RecyclerView.ViewHolder {
        TextView startView;
        TextView remainView;
        TextView endView;

        //초기화
        public SamjaeViewHolder(View itemView) {
            // The ids are looked up once here, so binding only assigns text.
            super(itemView);
            startView = itemView.findViewById(R.id.samjae_start_tv);
            remainView = itemView.findViewById(R.id.samjae_remain_tv);
            endView = itemView.findViewById(R.id.samjae_end_tv);
        }
    }
}
