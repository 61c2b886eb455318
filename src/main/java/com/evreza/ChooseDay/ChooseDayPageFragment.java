/*
 * Month page for the choose-day screen. newInstance stores the manse days under the base page's
 * "models" key and adds the choose-day rows under "marriageModels". createAdapter reads both back
 * to build ChooseDayDayAdapter in place of the plain calendar adapter.
 */
package com.evreza.ChooseDay;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.evreza.CalendarLunarSolar.CalendarPageFragment;

import java.util.ArrayList;

/** A choose-day month page: the calendar page with the choose-day cells. */
public class ChooseDayPageFragment extends CalendarPageFragment {

    public static ChooseDayPageFragment newInstance(ArrayList<String> dayLabels, ArrayList<ChooseDayManseModels> manseDays,
                                                    ArrayList<ChooseDayModels> marriageModels, String yearMonth) {
        ChooseDayPageFragment fragment = new ChooseDayPageFragment();
        Bundle args = arguments(dayLabels, manseDays, yearMonth);
        args.putSerializable("marriageModels", marriageModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected BaseAdapter createAdapter(Bundle args) {
        // The casts rely on the lists that newInstance stored under these keys.
        return new ChooseDayDayAdapter(getContext(), args.getStringArrayList("dayLabels"),
                (ArrayList<ChooseDayManseModels>) args.getSerializable("models"),
                (ArrayList<ChooseDayModels>) args.getSerializable("marriageModels"), args.getString("yearMonth"));
    }
}
