/*
 * Stores and reads saved birth profiles in the ManseUserDb table through the DatabaseHelper
 * singleton, and keeps AppPreferences in step with that table. Inserting the first profile makes
 * it the current user and caches its data. Updating the current user refreshes that cache, and
 * deleting the current or other user resets that stored id to -1. The select methods build
 * ManseUser objects by column position 0–21, so they depend on the table's column order rather
 * than on column names. Insert and update both derive f_flag by comparing manse's solar date
 * number with today's date.
 */
package com.evreza.almanac;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evreza.core.BaseDao;
import com.evreza.core.almanac.sqlite.DatabaseHelper;
import com.evreza.fortune.models.Manse;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ManseUserRepository extends BaseDao {

    /**
     * Supplies the readable and writable handles for every query in this class; BaseDao's
     * getDatabase is not used here.
     */
    private DatabaseHelper dbHelper;
    /**
     * Holds the current and other user ids and the cached data of the current user; the write
     * methods update these only after their database step succeeds.
     */
    private AppPreferences userSession;

    public ManseUserRepository(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
        userSession = AppPreferences.getInstance(context);
    }

    /**
     * Returns false only if opening the database or deleting throws; an id with no row still
     * returns true. Because of the else-if, an id equal to both stored ids clears only the current
     * one.
     */
    public boolean deleteUser(int id) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String whereClause = "_id = ?";
            String[] whereArgs = {String.valueOf(id)};

            db.delete("ManseUserDb", whereClause, whereArgs);

        } catch (Exception e) {
            // Returning here skips the preference reset, so the stored ids keep pointing at the
            // row when the delete fails.
            return false;
        }

        if (id == userSession.getCurrentUserId()) {
            userSession.setCurrentUserId(-1);
        } else if (id == userSession.getOtherUserid()) {
            userSession.setOtherUserId(-1);
        }

        return true;
    }

    /**
     * COUNT(*) always yields one row, so the result is that row's CNT, or 0 if the cursor is null.
     */
    public int getUserCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT COUNT(*) AS CNT FROM ManseUserDb", null);

        int count = 0;
        if (c != null) {
            final int CNT_IDX = c.getColumnIndex("CNT");

            if (c.moveToFirst()) {
                count = c.getInt(CNT_IDX);
            }
            c.close();
        }

        return count;
    }

    /**
     * Saves a new profile that combines the raw input fields with the values taken from manse. It
     * returns false if building the values or inserting throws.
     */
    public boolean insertUser(String f_name, String f_birthdate, String f_birthtime, String f_solunar, String f_youn, String f_sex,
                              String f_year, String f_month, String f_day, String f_hour, String f_min, Manse manse) {

        long id = 0;

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);

        // Zero-pads month and day so that today compares numerically with manse.getNo(); month 3
        // and day 7 become "0307" after the year. flag is "0" when the manse number is later than
        // today, and "1" otherwise, including when it is equal. These parses sit outside the try,
        // so a non-numeric getNo() throws NumberFormatException to the caller instead of returning
        // false.
        String todayDate = String.format(Locale.KOREAN, "%d%02d%02d", year, month, date);
        String flag;
        if (Integer.parseInt(manse.getNo()) > Integer.parseInt(todayDate)) {
            flag = "0";
        } else {
            flag = "1";
        }

        try {
            ContentValues values = new ContentValues();
            values.put("f_name", f_name);

            values.put("f_birthdate", f_birthdate);
            values.put("f_birthtime", f_birthtime);
            values.put("f_solunar", f_solunar);
            values.put("f_youn", f_youn);
            values.put("f_sex", f_sex);

            values.put("f_year", f_year);
            values.put("f_month", f_month);
            values.put("f_day", f_day);
            values.put("f_hour", f_hour);
            values.put("f_min", f_min);

            values.put("f_year_h", manse.getYearH());
            values.put("f_year_e", manse.getYearE());
            values.put("f_month_h", manse.getMonthH());
            values.put("f_month_e", manse.getMonthE());
            values.put("f_day_h", manse.getDayH());
            values.put("f_day_e", manse.getDayE());
            values.put("f_timeset", "datetime('1900-01-01','localtime')");

            values.put("f_lunardate", manse.getUmdate());
            values.put("f_solardate", manse.getNo());
            values.put("f_flag", flag);

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // SQLiteDatabase.insert returns -1 rather than throwing on a constraint failure, so
            // that case still reaches the count check below.
            id = db.insert("ManseUserDb", null, values);

        } catch (Exception e) {
            return false;
        }

        // When the new row is the only one in the table, it becomes the current user and its data
        // is read back and cached, so the first saved profile is selected automatically. Later
        // inserts leave the selection unchanged.
        if (getUserCount() == 1) {
            userSession.setCurrentUserId((int) id);
            userSession.setUserData(selectUser((int) id));
        }

        return true;
    }

    /**
     * Returns every profile other than currentUserId whose f_sex differs from that user's, in the
     * order the query returns them, since there is no ORDER BY. The current user's row is read
     * first through selectUser to get its f_sex.
     */
    public ArrayList<ManseUser> selectOtherUsers(int currentUserId) {
        ArrayList<ManseUser> users = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String currentUSerSex = selectUser(currentUserId).getF_sex();

        Cursor c = db.query("ManseUserDb", null, "_id != ? AND f_sex != ?", new String[]{String.valueOf(currentUserId), currentUSerSex}, null, null, null);

        if (c != null) {
            while (c.moveToNext()) {

                // id, f_name, f_birthdate, f_birthtime, f_solunar, f_youn, f_sex, f_year, f_month, f_day, f_hour, f_min, f_year_h, f_year_e,
                // f_month_h, f_month_e, f_day_h, f_day_e, f_timeset, f_lunardate, f_solardate, f_flag
                int id = c.getInt(0);
                String f_name = c.getString(1);
                String f_birthdate = c.getString(2);
                String f_birthtime = c.getString(3);
                String f_solunar = c.getString(4);
                String f_youn = c.getString(5);
                String f_sex = c.getString(6);
                String f_year = c.getString(7);
                String f_month = c.getString(8);
                String f_day = c.getString(9);
                String f_hour = c.getString(10);
                String f_min = c.getString(11);
                String f_year_h = c.getString(12);
                String f_year_e = c.getString(13);
                String f_month_h = c.getString(14);
                String f_month_e = c.getString(15);
                String f_day_h = c.getString(16);
                String f_day_e = c.getString(17);
                String f_timeset = c.getString(18);
                String f_lunardate = c.getString(19);
                String f_solardate = c.getString(20);
                int f_flag = c.getInt(21);

                ManseUser manseUser = new ManseUser(id, f_name, f_birthdate, f_birthtime, f_solunar, f_youn, f_sex, f_year, f_month,
                        f_day, f_hour, f_min, f_year_h, f_year_e, f_month_h, f_month_e, f_day_h, f_day_e, f_timeset,
                        f_lunardate, f_solardate, f_flag);

                users.add(manseUser);
            }
            c.close();
        }

        return users;
    }

    /**
     * Returns null whenever the lookup throws, and that includes an id with no row. In that case
     * moveToFirst fails, getInt throws, and the empty catch swallows the exception. Columns are
     * read by position in the same order as the ManseUser constructor arguments.
     */
    public ManseUser selectUser(int id) {
        ManseUser manseUser = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor c = db.query("ManseUserDb", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);

            if (c != null) {

                // 1개 존재하고, 컬럼이 22개이므로
                c.moveToFirst();

                int user_id = c.getInt(0);
                String f_name = c.getString(1);
                String f_birthdate = c.getString(2);
                String f_birthtime = c.getString(3);
                String f_solunar = c.getString(4);
                String f_youn = c.getString(5);
                String f_sex = c.getString(6);
                String f_year = c.getString(7);
                String f_month = c.getString(8);
                String f_day = c.getString(9);
                String f_hour = c.getString(10);
                String f_min = c.getString(11);
                String f_year_h = c.getString(12);
                String f_year_e = c.getString(13);
                String f_month_h = c.getString(14);
                String f_month_e = c.getString(15);
                String f_day_h = c.getString(16);
                String f_day_e = c.getString(17);
                String f_timeset = c.getString(18);
                String f_lunardate = c.getString(19);
                String f_solardate = c.getString(20);
                int f_flag = c.getInt(21);

                manseUser = new ManseUser(user_id, f_name, f_birthdate, f_birthtime, f_solunar, f_youn, f_sex, f_year, f_month,
                        f_day, f_hour, f_min, f_year_h, f_year_e, f_month_h, f_month_e, f_day_h, f_day_e, f_timeset,
                        f_lunardate, f_solardate, f_flag);

                c.close();
            }

        } catch (Exception e) {
        }

        return manseUser;
    }

    /**
     * Returns all profiles with the current user moved to the front and the rest in ascending _id
     * order: ids 1, 2, 3 with current 2 give [2, 1, 3]. An empty table gives an empty list, while
     * any exception gives null, so callers see two different empty results.
     */
    public ArrayList<ManseUser> selectUsers() {
        ArrayList<ManseUser> users = new ArrayList<>();
        int currentId = userSession.getCurrentUserId();

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor c = db.query("ManseUserDb", null, null, null, null, null, "_id ASC");

            if (c != null) {
                while (c.moveToNext()) {
                    // id, f_name, f_birthdate, f_birthtime, f_solunar, f_youn, f_sex, f_year, f_month, f_day, f_hour, f_min, f_year_h, f_year_e,
                    // f_month_h, f_month_e, f_day_h, f_day_e, f_timeset, f_lunardate, f_solardate, f_flag
                    int id = c.getInt(0);
                    String f_name = c.getString(1);
                    String f_birthdate = c.getString(2);
                    String f_birthtime = c.getString(3);
                    String f_solunar = c.getString(4);
                    String f_youn = c.getString(5);
                    String f_sex = c.getString(6);
                    String f_year = c.getString(7);
                    String f_month = c.getString(8);
                    String f_day = c.getString(9);
                    String f_hour = c.getString(10);
                    String f_min = c.getString(11);
                    String f_year_h = c.getString(12);
                    String f_year_e = c.getString(13);
                    String f_month_h = c.getString(14);
                    String f_month_e = c.getString(15);
                    String f_day_h = c.getString(16);
                    String f_day_e = c.getString(17);
                    String f_timeset = c.getString(18);
                    String f_lunardate = c.getString(19);
                    String f_solardate = c.getString(20);
                    int f_flag = c.getInt(21);

                    ManseUser manseUser = new ManseUser(id, f_name, f_birthdate, f_birthtime, f_solunar, f_youn, f_sex, f_year, f_month,
                            f_day, f_hour, f_min, f_year_h, f_year_e, f_month_h, f_month_e, f_day_h, f_day_e, f_timeset,
                            f_lunardate, f_solardate, f_flag);

                    if (id == currentId) {
                        // 현재 선택된 사용자
                        users.add(0, manseUser);
                    } else {
                        // Other 사용자
                        users.add(manseUser);
                    }
                }
                c.close();
            }
        } catch (Exception e) {
            return null;
        }

        return users;
    }

    /**
     * Rewrites every stored field of row id except f_timeset, recomputing f_flag the same way
     * insertUser does, with the same unguarded parse. An id with no row still returns true.
     */
    public boolean updateUser(String f_name, String f_birthdate, String f_birthtime, String f_solunar, String f_youn, String f_sex,
                              String f_year, String f_month, String f_day, String f_hour, String f_min, Manse manse, int id) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);

        String todayDate = String.format(Locale.KOREAN, "%d%02d%02d", year, month, date);
        String flag;
        if (Integer.parseInt(manse.getNo()) > Integer.parseInt(todayDate)) {
            flag = "0";
        } else {
            flag = "1";
        }

        try {

            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("f_name", f_name);
            values.put("f_birthdate", f_birthdate);
            values.put("f_birthtime", f_birthtime);
            values.put("f_solunar", f_solunar);
            values.put("f_youn", f_youn);
            values.put("f_sex", f_sex);

            values.put("f_year", f_year);
            values.put("f_month", f_month);
            values.put("f_day", f_day);
            values.put("f_hour", f_hour);
            values.put("f_min", f_min);

            values.put("f_year_h", manse.getYearH());
            values.put("f_year_e", manse.getYearE());
            values.put("f_month_h", manse.getMonthH());
            values.put("f_month_e", manse.getMonthE());
            values.put("f_day_h", manse.getDayH());
            values.put("f_day_e", manse.getDayE());

            values.put("f_lunardate", manse.getUmdate());
            values.put("f_solardate", manse.getNo());
            values.put("f_flag", flag);

            String selection = "_id = ?";
            String[] selectionArgs = {String.valueOf(id)};
            db.update("ManseUserDb", values, selection, selectionArgs);

        } catch (Exception e) {
            return false;
        }

        // Preferences cache only the current user's data, so only that edit needs a refresh;
        // editing any other profile leaves the cache as it is.
        if (id == userSession.getCurrentUserId()) {
            userSession.setUserData(selectUser(id));
        }

        return true;
    }

}
