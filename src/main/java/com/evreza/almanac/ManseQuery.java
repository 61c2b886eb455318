/*
 * Reads mansedata, a per-day table keyed by solar date in no and by lunar date in umdate.
 * checkLeapYear turns a formatted date key into digits and returns its youn value. getManseData
 * takes a youn flag in the same "0"-or-other form, uses it to choose among rows that share a date,
 * and returns that row's year, month and day stem/branch pairs.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.Manse;

import java.text.MessageFormat;
import java.util.Locale;

public class ManseQuery extends BaseDao
{


    public ManseQuery()
    {
        super();
    }

    public String checkLeapYear(String key)
    {
        // Removing the 년, 월 and 일 markers leaves only digits; for example "1990년 03월 05일" becomes
        // "19900305", which is matched against no.
        key = key.replace("년 ", "").replace("월 ", "").replace("일", "");

        Cursor c = getDatabase().rawQuery("SELECT youn FROM mansedata WHERE no = ?", new String[]{ key.trim() });

        try
        {
            c.moveToFirst();
            // getString runs before the finally block closes the cursor. With no row or any error
            // the method falls through to "0".
            return c.getString(c.getColumnIndex("youn"));
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
        finally
        {
            c.close();
        }

        return "0";
    }


    public Manse getManseData(int year, int month, int day, String calendarType, String youn)
    {
        Manse manse = new Manse();

        String condition = "no = ";
        // Solar dates match the numeric no column unquoted, while any other calendarType matches
        // umdate as a quoted string. %d leaves the year unpadded and month and day get two digits,
        // so 1990, 3, 5 gives 19900305.
        if (calendarType.equals("solar"))
        {
            condition += String.format(Locale.KOREAN, "%d%02d%02d", year, month, day);
        }
        else
        {
            condition = "umdate = '";
            condition += String.format(Locale.KOREAN, "%d%02d%02d", year, month, day);
            condition += "'";
        }
        // youn "0" takes the lowest number among matching rows and any other value the highest,
        // since LIMIT 1 keeps only the first row after sorting.
        if (youn.equals("0"))
        {
            condition += " ORDER BY number ASC";
        }
        else
        {
            condition += " ORDER BY number DESC";
        }

        String sb = "SELECT no, year_h, year_e, month_h, month_e, day_h, day_e, umdate, number FROM mansedata WHERE {0} LIMIT 1";
        // The condition is a format argument, not part of the pattern, so MessageFormat keeps its
        // single quotes.
        String sql = MessageFormat.format(sb, condition);

        System.out.println(sql);
        Cursor c = getDatabase().rawQuery(sql, null);
        System.out.println(c);
        // If no row matches, the first getInt throws inside the try and the method returns null;
        // any read error does the same.
        c.moveToFirst();

        try
        {
            manse.setNo(Integer.toString(c.getInt(c.getColumnIndex("no"))));
            manse.setYearH(c.getString(c.getColumnIndex("year_h")));
            manse.setYearE(c.getString(c.getColumnIndex("year_e")));
            manse.setMonthH(c.getString(c.getColumnIndex("month_h")));
            manse.setMonthE(c.getString(c.getColumnIndex("month_e")));
            manse.setDayH(c.getString(c.getColumnIndex("day_h")));
            manse.setDayE(c.getString(c.getColumnIndex("day_e")));
            manse.setUmdate(c.getString(c.getColumnIndex("umdate")));
            manse.setNumber(String.valueOf(c.getInt(c.getColumnIndex("number"))));
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            manse = null;
        }
        finally
        {
            c.close();
        }
        return manse;
    }

}
