/*
 * Backs a list-style menu with a fixed set of four entries, each an icon resource and a title,
 * built in the constructor. getView either inflates a new row or reuses a recycled one. It caches
 * the row's two child views in a holder kept as the view's tag, so reused rows skip the view
 * lookups.
 */
package com.evreza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.adapters.models.Menu;

import java.util.ArrayList;

public class MainMenuAdapter extends BaseAdapter {
    /**
     * Filled once in the constructor. No method here changes it afterwards, so positions and
     * counts stay fixed.
     */
    private ArrayList<Menu> menus = new ArrayList<Menu>();

    public MainMenuAdapter(){
        menus.add(new Menu(R.drawable.ic_user_list,"사용자 리스트"));
        menus.add(new Menu(R.drawable.ic_notify,"알림 설정"));
        menus.add(new Menu(R.drawable.ic_report,"문의 및 오류신고"));
        menus.add(new Menu(R.drawable.ic_settings,"이용안내"));
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) { return menus.get(position); }

    /**
     * The position doubles as the ID, which stays stable because the list never changes.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder = null;
        // A null convertView means nothing can be recycled. A fresh row is inflated and its holder
        // stored as the tag, which the else branch reads back on later reuse.
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu,parent,false);
            holder = new MenuViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (MenuViewHolder) convertView.getTag();
        }
        Menu menu = (Menu) getItem(position);
        // Both views are set on every call, so a recycled row shows nothing left over from its
        // previous entry.
        holder.iconView.setImageResource(menu.getIconResourceId());
        holder.titleView.setText(menu.getTitle());
        return convertView;
    }
    private static class MenuViewHolder{
        ImageView iconView;
        TextView titleView;

        public MenuViewHolder(View itemView){
            iconView = itemView.findViewById(R.id.item_main_menu_iv);
            titleView = itemView.findViewById(R.id.item_main_menu_title_tv);
        }
    }
}
