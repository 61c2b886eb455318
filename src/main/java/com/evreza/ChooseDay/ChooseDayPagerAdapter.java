/*
 * Serves a single choose-day month page built from the data given to the constructor. Each getItem
 * call makes a fresh ChooseDayPageFragment. restoreState ignores the saved state and removes the
 * pages the fragment manager brought back, so a recreated screen shows the page that the new
 * adapter builds.
 */
package com.evreza.ChooseDay;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evreza.CalendarLunarSolar.CalendarPagerAdapter;

import java.util.ArrayList;

/**
 * One page, the month it was built with; as CalendarPagerAdapter, it never re-attaches an old
 * month's page nor restores a saved one.
 */
public class ChooseDayPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> dayLabels;
    private ArrayList<ChooseDayManseModels> manseDays;
    private ArrayList<ChooseDayModels> marriageModels;
    private String yearMonth;
    private FragmentManager fragmentManager;

    public ChooseDayPagerAdapter(FragmentManager fm, ArrayList<String> dayLabels, ArrayList<ChooseDayManseModels> manseDays,
                                 ArrayList<ChooseDayModels> marriageModels, String yearMonth) {
        super(fm);
        this.fragmentManager = fm;
        this.dayLabels = dayLabels;
        this.manseDays = manseDays;
        this.marriageModels = marriageModels;
        this.yearMonth = yearMonth;
    }

    @Override
    public Fragment getItem(int position) {
        return ChooseDayPageFragment.newInstance(dayLabels, manseDays, marriageModels, yearMonth);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // removePages matches CalendarPageFragment, which ChooseDayPageFragment extends, so it
        // removes these pages too. The superclass restoreState is not called.
        CalendarPagerAdapter.removePages(fragmentManager);
    }
}
