/*
 * RecyclerView adapter for a list of ManseUser records. It marks the user whose ID matches
 * AppPreferences' current user ID with its own avatar style, a label suffix, a background and a
 * text colour. Clicks on the row or on its modify, delete and select controls all reach one
 * listener with the clicked view and the row position, so the listener must tell the controls
 * apart by view. AppPreferences is fetched in onCreateViewHolder and read in onBindViewHolder;
 * RecyclerView always creates a holder before it binds one. onCurrentUserChanged and removeUser
 * change the shared list in place and then rebind every row.
 */
package com.evreza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.core.util.ZodiacImageHelper;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;

public class UserListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<UserListAdapter.UserViewHolder>{
    private Context context;
    /**
     * The caller's list, held by reference; getItemCount treats null as empty.
     */
    private ArrayList<ManseUser> users;
    private OnRecyclerItemClickListener itemClickListener;
    /**
     * Assigned in onCreateViewHolder rather than in the constructor.
     */
    private AppPreferences userManager;

    static class UserViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{
        LinearLayout containerView;
        ImageView avatarView;
        TextView nameView;
        TextView birthView;
        ImageView modifyView;
        ImageView deleteView;
        LinearLayout selectView;


        public UserViewHolder(View itemView){
            super(itemView);
            containerView = itemView.findViewById(R.id.item_user_container);
            avatarView = itemView.findViewById(R.id.item_user_iv);
            nameView = itemView.findViewById(R.id.item_user_name_tv);
            birthView = itemView.findViewById(R.id.item_user_birth_tv);
            modifyView = itemView.findViewById(R.id.item_user_modify_tv);
            deleteView = itemView.findViewById(R.id.item_user_delete_tv);
            selectView = itemView.findViewById(R.id.item_user_select);
        }
    }
    public UserListAdapter(Context context, ArrayList<ManseUser> users, OnRecyclerItemClickListener itemClickListener){
        this.context = context;
        this.users = users;
        this.itemClickListener = itemClickListener;
    }

    /**
     * One callback serves all four clickable views; the receiver tells them apart by the view
     * argument.
     */
    private void onItemClick(View view, int position) {
        if(itemClickListener!=null){
            itemClickListener.onItemClick(view, position);
        }
    }

    public ManseUser getItem(int position){
        return users.get(position);
    }
    @Override
    public int getItemCount() {
        if(users==null) return 0;
        else return users.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the user's own ID, not the position, so the ID follows a user when rows are swapped
        // or removed.
        return users.get(position).getId();
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        int avatarId, textColor;
        ManseUser user = users.get(position);
        LinearLayout container = holder.containerView;
        // The highlight depends only on the stored current ID, not on list order. Both branches
        // set the avatar, name, background and text colours because holders are recycled between
        // current and other users.
        int currentID = userManager.getCurrentUserId();
        if(user.getId()==currentID){
            avatarId = ZodiacImageHelper.getMyZodiacImage(user.getF_year_e(),true);
            holder.avatarView.setImageResource(avatarId);
            holder.nameView.setText(user.getF_name()+" (사용자)");
            container.setBackgroundResource(R.drawable.bg_current_user);
            textColor = androidx.core.content.ContextCompat.getColor(context,R.color.orangeBackground);
            holder.nameView.setTextColor(textColor);
            holder.birthView.setTextColor(textColor);
        } else {
            avatarId = ZodiacImageHelper.getMyZodiacImage(user.getF_year_e(),false);
            holder.avatarView.setImageResource(avatarId);
            holder.nameView.setText(user.getF_name());
            container.setBackgroundResource(R.drawable.bg_newyear_btn);
            textColor = androidx.core.content.ContextCompat.getColor(context,R.color.fortuneListTextColor);
            holder.nameView.setTextColor(textColor);
            holder.birthView.setTextColor(textColor);
        }

        // Set outside the branch because every row shows the birth date the same way.
        holder.birthView.setText(user.getF_birthdate());
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        userManager = AppPreferences.getInstance(parent.getContext());
        final UserViewHolder holder = new UserViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_user, parent, false));

        // The listeners are attached once per holder and read the position at click time. That
        // value can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, holder.getAdapterPosition());

            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    /**
     * Swaps the chosen user with the one at index 0. For example, [A, B, C] with position 2
     * becomes [C, B, A]. The highlight still follows AppPreferences, not the new order.
     */
    public void onCurrentUserChanged(int position){
        Collections.swap(users,0,position);
        notifyDataSetChanged();
    }

    /**
     * Returns the user now at index 0, or null when the removed user was the only one. For
     * example, [A, B, C]: removing 0 returns B, and removing 2 returns A. An out-of-range position
     * throws IndexOutOfBoundsException before anything changes.
     */
    public ManseUser removeUser(int position){
        int countUser = users.size();
        users.remove(position);
        ManseUser nextActive;
        if(countUser==1) nextActive = null;
        else nextActive = users.get(0);
        notifyDataSetChanged();
        return nextActive;

    }
}
