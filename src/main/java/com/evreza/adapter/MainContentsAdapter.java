/*
 * Lists the main menu entries as icon-and-title rows in a RecyclerView, optionally followed by one
 * footer row that greets the user by name with a day count and has a button that opens a store
 * page. getItemCount decides whether the footer exists, and getItemViewType marks the position
 * just past the last content item as type 1. onCreateViewHolder builds a content or footer holder
 * from that type, and onBindViewHolder tells the two apart by holder class. Clicks on content rows
 * go to the listener passed to the constructor.
 */
package com.evreza.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.adapters.models.MainContents;

import java.io.Serializable;
import java.util.ArrayList;

public class MainContentsAdapter extends RecyclerView.Adapter<MainContentsAdapter.MainViewHolder> implements Serializable {

    private ArrayList<MainContents> contents;
    private OnRecyclerItemClickListener itemClickListener;
    private String dayNumber;
    private String userName;
    private int hasFooter;

    public MainContentsAdapter(ArrayList<MainContents> contents, OnRecyclerItemClickListener listener, String dayNumber, String name, int hasFooter) {
        this.contents = contents;
        this.itemClickListener = listener;
        this.dayNumber = dayNumber;
        this.userName = name;
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. An empty list gives one row, which getItemViewType maps to
        // the footer because position 0 equals size 0, whatever hasFooter says. Otherwise
        // hasFooter 0 gives size rows and any other value adds one: for example, 4 items with
        // hasFooter 1 give 5 rows, the footer at position 4.
        if(contents == null)
            return 0;
        else if (contents.size() == 0)
            return 1;
        if(hasFooter == 0)
            return contents.size();
        else
            return contents.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // 목록 끝 다음 위치는 footer
        if(position == contents.size())
            return 1;

        // Content rows fall back to the default type 0.
        return super.getItemViewType(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        // An exception while binding, such as a bad resource id, is printed and binding stops for
        // that row.
        try{
            if(holder instanceof ContentViewHolder){

                MainContents item = contents.get(position);
                holder.iconView.setImageResource(item.getResourceId());
                holder.titleText.setText(item.getTitle());
            }
            else if(holder instanceof FooterViewHolder){
                holder.lifedayText.setText("오늘은 " + this.userName + "님이\n태어나신지 " + this.dayNumber + "째 되는\n가치있고 소중한 하루 입니다.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if(viewType == 1){

            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_main, parent, false);
            MainViewHolder footerViewHolder = new FooterViewHolder(footerView);

            footerViewHolder.footerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse("market://details?id=com.example.premiumapp"));
                    v.getContext().startActivity(intent);
                }
            });
            return footerViewHolder;

        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_contents, parent, false);

        ContentViewHolder contentViewHolder = new ContentViewHolder(view);

        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(itemClickListener != null){

                    // The position is read when the click happens, not at bind time, so it follows
                    // rows that have moved since they were bound.
                    itemClickListener.onItemClick(v, contentViewHolder.getAdapterPosition());

                }
            }
        });

        return contentViewHolder;
    }

    public MainContents getItem(int position) {
        return contents.get(position);
    }

    static class MainViewHolder extends RecyclerView.ViewHolder{

        ImageView iconView;
        TextView titleText;

        TextView lifedayText;
        TextView footerText;
        TextView footerButton;

        /**
         * Every id from both layouts is looked up; ids missing from the inflated layout leave
         * their field null, so only the fields of the matching layout may be used.
         */
        MainViewHolder(View v) {
            super(v);

            this.iconView = v.findViewById(R.id.item_main_contents_iv);
            this.titleText = v.findViewById(R.id.item_main_contents_tv);

            this.lifedayText = v.findViewById(R.id.main_footer_lifeday);
            this.footerText = v.findViewById(R.id.main_footer_text);
            this.footerButton = v.findViewById(R.id.main_footer_btn);

        }

    }

    /**
     * ContentViewHolder and FooterViewHolder add nothing but their type, which onBindViewHolder
     * uses to decide what to fill.
     */
    public class ContentViewHolder extends MainViewHolder {

        public ContentViewHolder(View v) {
            super(v);
        }
    }

    public class FooterViewHolder extends MainViewHolder {

        public FooterViewHolder(View v) {
            super(v);
        }
    }

}
