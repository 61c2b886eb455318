/*
 * Looks up the rows of the mansedata table whose no column begins with a year-month prefix. It
 * returns them sorted by no, each as a model holding three of the row's columns; an unmatched
 * prefix gives an empty list.
 */
package com.evreza.CalendarLunarSolar;

import android.database.Cursor;

import com.evreza.core.BaseDao;

import java.util.ArrayList;

public class CalendarDatabase extends BaseDao {


        public ArrayList<CalendarLunarSolarModels> getCalendarDb(String yearMonth) {
                ArrayList<CalendarLunarSolarModels> calendarRows = new ArrayList<>();
                Cursor cursor = getDatabase().rawQuery(
                        " SELECT * FROM mansedata WHERE no LIKE ?  ORDER BY no asc ",
                        new String[]{yearMonth + "%"});

                if(cursor != null){
                        while(cursor.moveToNext()){
                                // Columns are read by position (8, 9 and 17), so any change to the
                                // table's column order changes these values.
                                String youn = cursor.getString(8);
                                String umdate = cursor.getString(9);
                                String anniversary = cursor.getString(17);
                                calendarRows.add(new CalendarLunarSolarModels(youn,umdate,anniversary));
                        }
                        cursor.close();
                }
                return calendarRows;
        }
}
