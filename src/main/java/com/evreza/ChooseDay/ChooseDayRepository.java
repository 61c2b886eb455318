/*
 * Reads the choose-day data from the database with parameterized queries: one mansedata row per
 * day of a month, and the choose-day rows for an age and sex. Each query's column order matches
 * its model's constructor, and each cursor is closed before the list is returned.
 */
package com.evreza.ChooseDay;

import android.database.Cursor;

import com.evreza.core.BaseDao;

import java.util.ArrayList;

public class ChooseDayRepository extends BaseDao {

    /** The days of yearMonth ("202003") in day order, from mansedata. */
    public ArrayList<ChooseDayManseModels> getCalendarDb(String yearMonth) {
        ArrayList<ChooseDayManseModels> days = new ArrayList<>();
        // yearMonth "202003" becomes the pattern "202003%", which matches every row whose no
        // begins with it. Ascending no gives the day order that the cell adapter indexes by.
        Cursor cursor = getDatabase().rawQuery(
                "SELECT year_e, month_e, day_h, day_e, youn, umdate FROM mansedata WHERE no LIKE ? ORDER BY no ASC",
                new String[]{yearMonth + "%"});
        while (cursor.moveToNext()) {
            days.add(new ChooseDayManseModels(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return days;
    }

    /** The choose-day row of a Korean age and a sex ("m" or "f"); empty when the table has none. */
    public ArrayList<ChooseDayModels> getChoiceMarriage(String age, String sex) {
        ArrayList<ChooseDayModels> rows = new ArrayList<>();
        // T11 and T12 come first because ChooseDayModels takes its values in branch order from 子.
        Cursor cursor = getDatabase().rawQuery(
                "SELECT T11, T12, T01, T02, T03, T04, T05, T06, T07, T08, T09, T10 FROM choice_marriage WHERE age = ? AND sex = ?",
                new String[]{age, sex});
        while (cursor.moveToNext()) {
            rows.add(new ChooseDayModels(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10),
                    cursor.getString(11)));
        }
        cursor.close();
        return rows;
    }
}
