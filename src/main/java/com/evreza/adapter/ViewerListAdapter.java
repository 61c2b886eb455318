/*
 * Feeds a ListView one text row per Viewer, keeping each row's holder in its view tag so that
 * findViewById runs only when a row is first inflated.
 */
package com.evreza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.adapters.models.Viewer;

import java.util.ArrayList;

public class ViewerListAdapter extends BaseAdapter {

    private ArrayList<Viewer> viewers;

    public ViewerListAdapter(ArrayList<Viewer> list) {
        this.viewers = list;
    }

    @Override
    public int getCount() {
        return viewers.size();
    }

    @Override
    public Object getItem(int position) {
        return viewers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewerViewHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_viewer_list, viewGroup, false);
            holder = new ViewerViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries the holder that was set when it was inflated.
            holder = (ViewerViewHolder)view.getTag();
        }

        Viewer viewer = (Viewer)getItem(position);
        holder.textView.setText(viewer.getText());

        return view;
    }

    /**
     * Caches the row's single TextView so that binding only sets its text.
     */
    private static class ViewerViewHolder {
        TextView textView;

        public ViewerViewHolder(View v) {
            textView = v.findViewById(R.id.item_viewer_tv);
        }
    }


}
