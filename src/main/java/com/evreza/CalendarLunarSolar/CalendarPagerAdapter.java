package com.evreza.CalendarLunarSolar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page: the month it was built with. A state adapter removes its page when the activity sets
 * the next month's adapter, so the new adapter builds a new page instead of re-attaching the old.
 */
public class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> dayLabels;
    private ArrayList<CalendarLunarSolarModels> models;
    private String yearMonth;

    public CalendarPagerAdapter(FragmentManager fm, ArrayList<String> dayLabels, ArrayList<CalendarLunarSolarModels> models, String yearMonth) {
        super(fm);
        this.dayLabels = dayLabels;
        this.models = models;
        this.yearMonth = yearMonth;
    }

    @Override
    public Fragment getItem(int position) {
        return CalendarPageFragment.newInstance(dayLabels, models, yearMonth);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
