/*
 * Turns a list of AdviceModel into ListView rows using the item_teacher layout. getView inflates a
 * row only when no recycled view is offered and caches its child views in a ViewHolder kept as the
 * view's tag. It then fills every field from the item at that position. The call button reports
 * its row position to the AdviceClickListener, which decides what the click does. The list is kept
 * by reference, so later changes the caller makes show up the next time rows are bound.
 */
package com.evreza.consult.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.advice.Models.AdviceModel;
import com.evreza.consult.listener.AdviceClickListener;

import java.util.List;

/**
 * 상담 선생님 한 명에 한 행. 바로상담 버튼은 리스너의 onItemClick(버튼, 위치)를 부른다.
 */
public class AdviceListAdapter extends BaseAdapter {

    private Context context;
    private List<AdviceModel> items;
    private AdviceClickListener listener;

    public AdviceListAdapter(Context context, List<AdviceModel> items, AdviceClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means ids do not stay attached to a consultant if the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder as its tag, so only new rows pay for
        // inflation and findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false);
            holder = new ViewHolder();
            holder.photo = convertView.findViewById(R.id.item_teacher_img);
            holder.name = convertView.findViewById(R.id.item_teacher_name);
            holder.category = convertView.findViewById(R.id.item_teacher_category);
            holder.mainword = convertView.findViewById(R.id.item_teacher_mainword);
            holder.word = convertView.findViewById(R.id.item_teacher_word);
            holder.career = convertView.findViewById(R.id.item_teacher_career);
            holder.callButton = convertView.findViewById(R.id.item_teacher_btn_call);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AdviceModel item = items.get(position);
        // 사진은 drawable 이름으로 저장되어 있다
        holder.photo.setImageResource(context.getResources().getIdentifier(item.getAdviceimg(), "drawable", context.getPackageName()));
        holder.name.setText(item.getName() + "  상담번호 " + item.getCallno());
        // Empty or null categories are skipped. For example, 연애 and 재회 give "#연애 #재회 ", and trim
        // removes the trailing space.
        String categories = "";
        for (String category : new String[]{item.getCategort01(), item.getCategort02(), item.getCategort03(), item.getCategort04(), item.getCategort05()}) {
            if (!TextUtils.isEmpty(category)) {
                categories += "#" + category + " ";
            }
        }
        holder.category.setText(categories.trim());
        holder.mainword.setText(item.getMainword());
        holder.word.setText(item.getWord());
        holder.career.setText(item.getCareer());
        holder.callButton.setText("바로상담 " + item.getCalldirectno() + "번");
        // A fresh listener is set on every bind because the view may have been recycled from
        // another row. The captured final position makes the click report this row.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView photo;
        TextView name, category, mainword, word, career, callButton;
    }
}
