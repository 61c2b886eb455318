/*
 * Delegate for BloodSelect rows that shows the item's title above four blood-type buttons acting
 * as a single-choice group. A tap on any button restyles all four so only the tapped one looks
 * selected. It then reports the tapped view and the row position to the optional listener, which
 * tells the choice apart by the view's ID. The selection lives only in the buttons' styling, not
 * in the BloodSelect item, and binding sets only the title.
 */
package com.evreza.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.bridge.BloodSelect;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class BloodDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    /**
     * Copied into each holder when the holder is created, not read again later.
     */
    private OnRecyclerItemClickListener itemClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The listener is handed to the holder when the holder is created. setOnItemClickListener
        // must therefore be called before holders are made, because later calls do not reach
        // existing holders.
        return new BloodViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_blood,parent,false),this.itemClickListener);
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        // Claims exactly the rows whose item is a BloodSelect, which is what makes the cast in
        // onBindViewHolder hold.
        return items.get(position) instanceof BloodSelect;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        BloodViewHolder bloodHolder = (BloodViewHolder) holder;
        BloodSelect bloodSelect = (BloodSelect) items.get(position);
        // Only the title is bound. The button styling a recycled holder had before is left as it
        // was.
        bloodHolder.titleView.setText(bloodSelect.getTitle());
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * The holder itself is the click listener for all four buttons, so one onClick handles every
     * choice.
     */
    private static class BloodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView titleView;
        TextView aButton;
        TextView bButton;
        TextView oButton;
        TextView abButton;
        /**
         * Resolved once per holder from its context, so clicks do not look colours up again.
         */
        private int selectedColor;
        private int unselectedColor;

        private OnRecyclerItemClickListener listener;

        public BloodViewHolder(View itemView, OnRecyclerItemClickListener itemClickListener){
            super(itemView);
            this.listener=itemClickListener;
            this.selectedColor = ContextCompat.getColor(itemView.getContext(),R.color.orangeBackground);
            this.unselectedColor = ContextCompat.getColor(itemView.getContext(),R.color.unselectedColor);
            titleView = itemView.findViewById(R.id.blood_title_tv);
            aButton = itemView.findViewById(R.id.blood_a_iv);
            bButton = itemView.findViewById(R.id.blood_b_iv);
            oButton = itemView.findViewById(R.id.blood_o_iv);
            abButton = itemView.findViewById(R.id.blood_ab_iv);

            aButton.setOnClickListener(this);
            bButton.setOnClickListener(this);
            oButton.setOnClickListener(this);
            abButton.setOnClickListener(this);
        }

        /**
         * Applies the text colour and background as a pair, so a button's look is always fully
         * selected or fully unselected.
         */
        private void setButtonSelected(boolean isSelected, TextView button){
            int background, textColor;
            if(isSelected){
                textColor = selectedColor;
                background = R.drawable.bg_blood_selected_btn;
            } else {
                textColor =unselectedColor;
                background = R.drawable.bg_blood_btn;
            }
            button.setTextColor(textColor);
            button.setBackgroundResource(background);
        }

        @Override
        public void onClick(View v) {
            // Each case marks one button and clears the other three. Only these four buttons have
            // this listener, so the default case is not reached by the clicks wired here.
            switch (v.getId()){
                case R.id.blood_a_iv: {
                    setButtonSelected(true, aButton);
                    setButtonSelected(false, bButton);
                    setButtonSelected(false, oButton);
                    setButtonSelected(false, abButton);
                    break;
                }
                case R.id.blood_b_iv: {
                    setButtonSelected(false, aButton);
                    setButtonSelected(true, bButton);
                    setButtonSelected(false, oButton);
                    setButtonSelected(false, abButton);
                    break;
                }
                case R.id.blood_o_iv: {
                    setButtonSelected(false, aButton);
                    setButtonSelected(false, bButton);
                    setButtonSelected(true, oButton);
                    setButtonSelected(false, abButton);
                    break;
                }
                case R.id.blood_ab_iv: {
                    setButtonSelected(false, aButton);
                    setButtonSelected(false, bButton);
                    setButtonSelected(false, oButton);
                    setButtonSelected(true, abButton);
                    break;
                }
                default: break;
            }
            // Runs after the restyle, so the visual choice is already shown when the listener
            // runs. The position may be NO_POSITION (-1) during removal.
            if(listener!=null){
                listener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
