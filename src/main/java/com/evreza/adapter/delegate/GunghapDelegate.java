/*
 * Delegate for GungHap rows that picks its layout by position, not by item content. Position 0
 * shows the user's own details with a zodiac avatar and no click handling. Every other position
 * shows a partner slot whose action reads as add when the item has no user and as change when it
 * has one. Clicks on partner rows reach the optional listener with the row position. The user's
 * own entry therefore has to sit at index 0 of the list.
 */
package com.evreza.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.bridge.GungHap;
import com.evreza.core.util.ZodiacImageHelper;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class GunghapDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    private OnRecyclerItemClickListener itemClickListener;
    private AppPreferences userManager;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        userManager = AppPreferences.getInstance(parent.getContext());
        return new GunghapViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_gunghap, parent, false));
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int pos) {
        // Claims every GungHap item; the choice between the own-entry and partner layouts happens
        // later, in onBindViewHolder.
        return items.get(pos) instanceof GungHap;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, final int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final GunghapViewHolder gunghapHolder = (GunghapViewHolder) holder;
        GungHap gunghap = (GungHap) items.get(pos);
        ManseUser user = gunghap.getUserData();
        // At position 0 the item must carry a user whose sex value is non-null, because both are
        // read without a null check.
        if(pos==0){
            gunghapHolder.titleView.setText("나의 사주정보");
            int imgRes = ZodiacImageHelper.getMyZodiacImage(user.getF_year_e(),false);
            gunghapHolder.imageView.setVisibility(View.VISIBLE);
            gunghapHolder.imageView.setImageResource(imgRes);
            gunghapHolder.containerView.setVisibility(View.GONE);
            // Only the exact value "M" gets the first suffix; any other value, including "m", gets
            // the second.
            if(user.getF_sex().equals("M"))
                gunghapHolder.nameView.setText(user.getF_name()+"(남자)");
            else
                gunghapHolder.nameView.setText(user.getF_name()+"(여자)");
            gunghapHolder.birthDateView.setText(user.getF_birthdate());
            // Cleared because a recycled holder may still hold a partner row's listener.
            gunghapHolder.itemView.setOnClickListener(null);
        } else {
            // Visibility is set in both branches because one holder can be reused at position 0
            // and at other positions.
            gunghapHolder.imageView.setVisibility(View.GONE);
            gunghapHolder.containerView.setVisibility(View.VISIBLE);
            // A null user marks an empty partner slot, shown with prompt text and the add icon.
            if(user==null){
                gunghapHolder.titleView.setText("상대방의 사주정보");
                gunghapHolder.nameView.setText("궁합 볼 상대방을");
                gunghapHolder.birthDateView.setText("추가해주세요");
                gunghapHolder.actionIconView.setImageResource(R.drawable.ic_gunghap_add);
                gunghapHolder.actionTextView.setText("추가하기");
            } else {
                gunghapHolder.titleView.setText("상대방의 사주정보");
                if(user.getF_sex().equals("M"))
                    gunghapHolder.nameView.setText(user.getF_name()+"(남자)");
                else
                    gunghapHolder.nameView.setText(user.getF_name()+"(여자)");
                gunghapHolder.birthDateView.setText(user.getF_birthdate());
                gunghapHolder.actionIconView.setImageResource(R.drawable.ic_gunghap_change);
                gunghapHolder.actionTextView.setText("변경하기");
            }

            // Partner rows get a new listener on every bind, while position 0 has its listener
            // cleared above. The listener reads the position at click time, which can be
            // NO_POSITION (-1) during removal.
            gunghapHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(view,gunghapHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * The click handler reads this field at click time, so calling it after holders exist still
     * takes effect.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Holds the views of both layouts; binding toggles the image and the action container to
     * switch between them.
     */
    private static class GunghapViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView nameView;
        TextView birthDateView;
        ImageView imageView;

        LinearLayout containerView;
        TextView actionTextView;
        ImageView actionIconView;
        public GunghapViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.gunghap_title_tv);
            nameView = itemView.findViewById(R.id.gunghap_name_tv);
            birthDateView = itemView.findViewById(R.id.gunghap_birth_date_tv);
            imageView = itemView.findViewById(R.id.gunghap_iv);
            containerView = itemView.findViewById(R.id.gunghap_action_container);
            actionTextView = itemView.findViewById(R.id.gunghap_action_tv);
            actionIconView = itemView.findViewById(R.id.gunghap_action_iv);

        }

    }
}
