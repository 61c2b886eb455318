/*
 * Fills the choose-day calendar cells. The constructor turns each mansedata day into the lunar
 * model that the base calendar adapter draws. getView then writes the first choose-day row's value
 * for that day's branch into the cell's lower line. The day label links the two lists, so
 * manseDays must hold the month's days in day order, starting at day 1.
 */
package com.evreza.ChooseDay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreza.CalendarLunarSolar.CalendarDayAdapter;
import com.evreza.CalendarLunarSolar.CalendarLunarSolarModels;
import com.evreza.R;

import java.util.ArrayList;

/**
 * The choose-day cells: the calendar's day cell (day, lunar date, today's mark) whose lower line
 * shows the value that the user's choose-day row gives the day's branch.
 */
public class ChooseDayDayAdapter extends CalendarDayAdapter {
    private ArrayList<ChooseDayManseModels> manseDays;
    private ArrayList<ChooseDayModels> marriageModels;

    public ChooseDayDayAdapter(Context context, ArrayList<String> dayLabels, ArrayList<ChooseDayManseModels> manseDays,
                               ArrayList<ChooseDayModels> marriageModels, String yearMonth) {
        super(context, dayLabels, lunarDays(manseDays), yearMonth);
        this.manseDays = manseDays;
        this.marriageModels = marriageModels;
    }

    private static ArrayList<CalendarLunarSolarModels> lunarDays(ArrayList<ChooseDayManseModels> manseDays) {
        ArrayList<CalendarLunarSolarModels> days = new ArrayList<>();
        for (ChooseDayManseModels day : manseDays) {
            // Only the leap flag and the lunar date carry over; the third field is left empty.
            days.add(new CalendarLunarSolarModels(day.getYoun(), day.getUmdate(), ""));
        }
        return days;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        String label = getItem(position).toString();
        // A cell with an empty label, or an age and sex with no choose-day row, keeps the lower
        // line as the base adapter set it.
        if (!label.equals("") && !marriageModels.isEmpty()) {
            // Label "15" reads manseDays.get(14); if its day_e is "03", getT returns T03 from the
            // first row.
            String branch = manseDays.get(Integer.parseInt(label) - 1).getDay_e();
            ((TextView) view.findViewById(R.id.calendar_lunarsolar_anniversary_tv)).setText(marriageModels.get(0).getT(branch));
        }
        return view;
    }
}
