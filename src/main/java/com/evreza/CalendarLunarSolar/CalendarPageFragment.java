/*
 * Builds one month page of the lunar-solar calendar. newInstance packs the day labels, the day
 * models and the year-month into the fragment's arguments, and onCreateView inflates the page and
 * hands those arguments to createAdapter for the grid. Because the month lives only in the
 * arguments, a page that the fragment manager recreates rebuilds the same grid. Subclasses reuse
 * arguments() and override createAdapter to read extra keys.
 */
package com.evreza.CalendarLunarSolar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.evreza.R;

import java.util.ArrayList;

/**
 * One month page: the Sunday-to-Saturday header over a 7-column grid of day cells. The month comes
 * in the arguments, so that a page restored by the fragment manager shows the same month.
 */
public class CalendarPageFragment extends Fragment {

    public static CalendarPageFragment newInstance(ArrayList<String> dayLabels, ArrayList<CalendarLunarSolarModels> models, String yearMonth) {
        CalendarPageFragment fragment = new CalendarPageFragment();
        fragment.setArguments(arguments(dayLabels, models, yearMonth));
        return fragment;
    }

    /**
     * models is typed ArrayList<?> so that a subclass can store its own day type under the same
     * "models" key. Its elements must be Serializable for the bundle to be saved.
     */
    protected static Bundle arguments(ArrayList<String> dayLabels, ArrayList<?> models, String yearMonth) {
        Bundle args = new Bundle();
        args.putStringArrayList("dayLabels", dayLabels);
        args.putSerializable("models", models);
        args.putString("yearMonth", yearMonth);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_page, container, false);
        ((GridView) view.findViewById(R.id.calendar_page_grid)).setAdapter(createAdapter(getArguments()));
        return view;
    }

    @SuppressWarnings("unchecked")
    protected BaseAdapter createAdapter(Bundle args) {
        return new CalendarDayAdapter(getContext(), args.getStringArrayList("dayLabels"),
                (ArrayList<CalendarLunarSolarModels>) args.getSerializable("models"), args.getString("yearMonth"));
    }
}
