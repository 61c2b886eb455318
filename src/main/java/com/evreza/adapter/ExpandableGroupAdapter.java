/*
 * Backs an ExpandableListView where each title in groups opens onto exactly one text, taken from
 * children at the same index. Group and child rows are inflated from separate layouts, keep their
 * holder in the view tag for reuse, and get the app font once when first inflated. Each time a
 * group row is bound, its arrow icon and background are swapped so that a recycled row matches the
 * current expanded state.
 */
package com.evreza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evreza.R;

import java.util.List;

public class ExpandableGroupAdapter extends BaseExpandableListAdapter {

    private List<String> groups;
    private List<String> children;
    private LayoutInflater inflater;
    private Typeface typeface;

    public ExpandableGroupAdapter(List<String> groups, List<String> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
        this.typeface = ResourcesCompat.getFont(context, R.font.app_font);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, which is why children is indexed by group position and must hold at least
        // as many entries as groups; a shorter list throws IndexOutOfBoundsException when that
        // group opens.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // 그룹마다 자식은 하나뿐이라 그룹 위치로 찾는다
        return children.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group childPosition is always 0, so every child id is 0 and only the
        // group id tells children apart.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_group, parent, false);
            holder = new GroupViewHolder();
            holder.groupContainer = convertView.findViewById(R.id.group);
            holder.groupTitle = convertView.findViewById(R.id.group_tv);
            // The typeface is set only when the row is first inflated; a recycled row already
            // carries it.
            holder.groupTitle.setTypeface(this.typeface);
            holder.groupIcon = convertView.findViewById(R.id.group_imageView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        String title = (String)getGroup(groupPosition);
        holder.groupTitle.setText(title);

        // Both branches set icon and background on every bind, since a recycled row may still show
        // the other state.
        if(isExpanded){
            holder.groupIcon.setImageResource(R.drawable.ic_up);
            holder.groupContainer.setBackgroundResource(R.drawable.bg_dream_view);
        }
        else{
            holder.groupIcon.setImageResource(R.drawable.ic_down);
            holder.groupContainer.setBackgroundResource(R.drawable.bg_dream_view_off);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_child, parent, false);
            holder = new GroupViewHolder();
            holder.childText = convertView.findViewById(R.id.child_tv);
            holder.childText.setTypeface(this.typeface);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        String child = (String)getChild(groupPosition, childPosition);
        holder.childText.setText(child);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows do not report child clicks; only group rows respond, by
        // expanding and collapsing.
        return false;
    }


    /**
     * One holder type serves both layouts: group rows fill groupTitle, groupIcon and
     * groupContainer, child rows fill only childText, and the other fields stay null.
     */
    static class GroupViewHolder {
        TextView groupTitle;
        TextView childText;
        ImageView groupIcon;
        LinearLayout groupContainer;
    }
}
