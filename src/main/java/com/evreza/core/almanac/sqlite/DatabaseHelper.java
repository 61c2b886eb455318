/*
 * Opens the manseuser.db file through SQLiteOpenHelper and creates the ManseUserDb table the first
 * time the file is made. getInstance returns a single shared helper per process.
 */
package com.evreza.core.almanac.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 사용자 정보(ManseUserDb)를 담는 데이터베이스.
 * evreza.db와 다른 파일이라 내장 데이터베이스를 다시 복사해도 사용자는 지워지지 않는다.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "manseuser.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file. onCreate runs only
     * for a new file, so schema edits in onCreate do not reach an existing manseuser.db.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * This is a single helper per process, so every caller shares one connection manager for the
     * file.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The method is synchronized so that two threads calling it at once cannot each build a
     * helper. The application context is stored, so no Activity is held.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ManseUserRepository reads the columns by position, _id at 0 through f_flag at 21.
        db.execSQL("CREATE TABLE ManseUserDb (_id INTEGER PRIMARY KEY AUTOINCREMENT, f_name TEXT, f_birthdate TEXT, "
                + "f_birthtime TEXT, f_solunar TEXT, f_youn TEXT, f_sex TEXT, f_year TEXT, f_month TEXT, f_day TEXT, "
                + "f_hour TEXT, f_min TEXT, f_year_h TEXT, f_year_e TEXT, f_month_h TEXT, f_month_e TEXT, f_day_h TEXT, "
                + "f_day_e TEXT, f_timeset TEXT, f_lunardate TEXT, f_solardate TEXT, f_flag TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
