/*
 * Provides the header row for SajuHeader items, with one title text. The title, made of the stored
 * user name and birth date, is written once when the holder is built; binding does nothing.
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
import com.evreza.adapters.models.delegate.viewer.SajuHeader;
import com.evreza.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

//사주 결과의 헤더를 위한 어댑터 셀 딜리게이트 클래스
public class SajuHeaderDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new SajuHeaderViewHolder(layoutInflater.inflate(R.layout.layout_saju_header, viewGroupParent, false));
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof SajuHeader;
    }

    /**
     * Nothing is bound per item. The title comes only from preferences at holder creation, so a
     * recycled header keeps the text it was built with.
     */
    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    private static class SajuHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        //초기화
        public SajuHeaderViewHolder(View itemView) {
            super(itemView);
            final AppPreferences settings = AppPreferences.getInstance(itemView.getContext());
            final String userName = settings.getUserData().getF_name();
            // Joined with dots, so a year of 1990, month of 3 and day of 7 give "1990.3.7".
            final String birth = settings.getUserData().getF_year() + "." + settings.getUserData().getF_month() + "." + settings.getUserData().getF_day();

            titleView = itemView.findViewById(R.id.saju_header_title_tv);
            // The name, the "님 " suffix and the date form a single line.
            titleView.setText(userName + "님 " + birth);
        }
    }
}
