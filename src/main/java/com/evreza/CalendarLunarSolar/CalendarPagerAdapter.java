package com.evreza.CalendarLunarSolar;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * One page: the month it was built with. A state adapter removes its page when the activity sets
 * the next month's adapter, so the new adapter builds a new page instead of re-attaching the old.
 * Nor does it restore saved pages: a recreated activity builds today's month again.
 */
public class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> dayLabels;
    private ArrayList<CalendarLunarSolarModels> models;
    private String yearMonth;
    private FragmentManager fragmentManager;

    public CalendarPagerAdapter(FragmentManager fm, ArrayList<String> dayLabels, ArrayList<CalendarLunarSolarModels> models, String yearMonth) {
        super(fm);
        this.fragmentManager = fm;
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

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        removePages(fragmentManager);
    }

    /** Removes the month pages that the fragment manager restored, so that the adapter builds its own. */
    public static void removePages(FragmentManager fm) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment page : fm.getFragments()) {
            if (page instanceof CalendarPageFragment) {
                transaction.remove(page);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
