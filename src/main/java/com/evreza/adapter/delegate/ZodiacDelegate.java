/*
 * Delegate for ChineseZodiac rows that shows each item's image and name and passes whole-row
 * clicks to an optional listener with the row's current position. The click handler is attached
 * once per holder and reads the delegate's listener field at click time. setOnItemClickListener
 * therefore works whether it is called before or after holders exist.
 */
package com.evreza.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.bridge.ChineseZodiac;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class ZodiacDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    private OnRecyclerItemClickListener itemClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final ZodiacViewHolder holder = new ZodiacViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chinese_zodiac, parent, false));
        // The position is read when the click happens, not when the holder is created, so it stays
        // correct after the row moves. It can be NO_POSITION (-1) during removal.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(view,holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        // Claims only ChineseZodiac items, which makes the cast in onBindViewHolder hold.
        return items.get(position) instanceof ChineseZodiac;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ZodiacViewHolder zodiacHolder = (ZodiacViewHolder) holder;
        ChineseZodiac zodiac = (ChineseZodiac) items.get(position);
        // Both views are set on every bind, so a recycled holder shows nothing from its previous
        // item.
        zodiacHolder.imageView.setImageResource(zodiac.getImageResourceId());
        zodiacHolder.nameView.setText(zodiac.getName());
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.itemClickListener = listener;
    }

    private static class ZodiacViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView;

        public ZodiacViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_zodiac_iv);
            nameView = itemView.findViewById(R.id.item_zodiac_tv);
        }
    }
}
