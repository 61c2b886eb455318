/*
 * Looks up new-year fortune texts and numeric lookup values for the user held in AppPreferences,
 * reading the app database through BaseDao's getDatabase(). Each method reads the user data when
 * it is called, and slices f_lunardate as four year digits, then two month digits, then the
 * remaining day digits. The numeric methods derive their value from that date by arithmetic, a
 * switch or a tojung_day lookup. The text methods take a ucc_idx string, find matching rows in
 * Tojung_idxs or tojung_choice_main, and put the user's name into the text. No state is kept
 * between calls, so the methods need no particular order.
 */
package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evreza.core.BaseDao;
import com.evreza.prefs.AppPreferences;

public class FortuneTextRepository extends BaseDao {

    /**
     * Singleton preference store; every method below reads the user's data from it at call time,
     * so results follow whatever user data it holds at that moment.
     */
    private AppPreferences userSession;

    public FortuneTextRepository(Context context) {
        userSession = AppPreferences.getInstance(context);
    }

    /**
     * Returns the db_data column of the first row only, or an empty string when the cursor is null
     * or has no rows, so a month with no matching text ends up as "" in getNewYearFortune's array.
     */
    private String queryDbData(String sql) {
        Cursor c = getDatabase().rawQuery(sql, null);
        String str = "";

        if (c != null) {
            final int DB_DATA = c.getColumnIndex("db_data");

            if (c.moveToFirst()) {
                str = c.getString(DB_DATA);
            }
            c.close();
        }

        return str;
    }

    /**
     * Strips zeros only when the string starts with '0', and then removes every '0' in it: "05"
     * becomes "5", while "10" comes back unchanged because its first character is '1'.
     */
    private String stringParseZero(String str) {
        if (str.indexOf('0') == 0) {
            str = str.replace("0", "");
        }

        return str;
    }

    /**
     * Reads the T_<day> column of the tojung_day row whose T_Month equals the month, both taken
     * from f_lunardate: month digits "03" and day digits "12" give a query for T_12 where T_Month
     * = '3'. If no row matches, str stays null and Integer.parseInt(null) throws
     * NumberFormatException.
     */
    public int getIlJinSu() {
        String f_lunardate = userSession.getUserData().getF_lunardate();

        String strMonth = stringParseZero(f_lunardate.substring(4, 6));
        String strGibonDay = f_lunardate.substring(6, f_lunardate.length());
        strGibonDay = stringParseZero(strGibonDay);

        String str = null;

        // The day becomes part of a column name, so it is concatenated rather than bound; parsing
        // to int first turns "12" into 12 and yields the column T_12.
        String db_sql = "SELECT T_" + Integer.parseInt(strGibonDay) + " AS dbValue FROM tojung_day WHERE T_Month = '" + Integer.parseInt(strMonth) + "' ";

        Cursor c = getDatabase().rawQuery(db_sql, null);

        if (c != null) {
            final int DB_VALUE = c.getColumnIndex("dbValue");

            if (c.moveToFirst()) {
                str = Integer.toString(c.getInt(DB_VALUE)).trim();
            }
            c.close();
        }

        return Integer.parseInt(str);
    }

    /**
     * Returns twelve monthly texts for one fortune category. It picks a source table from the
     * user's age, lets qutext_ok override that table or choose an _a/_b column variant, then finds
     * each month's text through the no values that Tojung_idxs lists for uccIdx.
     */
    public String[] getNewYearFortune(String uccIdx, String sung, String gunbun, String qutext_ok) {
        String f_lunardate = userSession.getUserData().getF_lunardate();

        // 토정비결 db data
        final String[] DATA_LIST = new String[12];
        String[] tojungNoList = new String[12];

        String year = f_lunardate.substring(0, 4);
        int year2 = 2023;

        // Counts age in 2023 with the birth year as age 1: a birth year 33 years before 2023 gives
        // 2023 - Y + 1 = 34.
        int dora2023 = year2 - Integer.parseInt(year) + 1;

        String table_name = "Tojung_choice_month5";

        // The bands cover every age from 1 upward, so the Tojung_choice_month5 default above
        // remains only when the age is 0 or less. For example, age 34 falls in 30–37 and selects
        // Tojung_choice_month4.
        if ((dora2023 >= 1 && dora2023 <= 13) || (dora2023 >= 62)) {
            table_name = "Tojung_choice_month";
        } else if ((dora2023 >= 14 && dora2023 <= 21) || (dora2023 >= 54 && dora2023 <= 61)) {
            table_name = "Tojung_choice_month2";
        } else if ((dora2023 >= 22 && dora2023 <= 29) || (dora2023 >= 38 && dora2023 <= 45)) {
            table_name = "Tojung_choice_month3";
        } else if ((dora2023 >= 30 && dora2023 <= 37) || (dora2023 >= 46 && dora2023 <= 53)) {
            table_name = "Tojung_choice_month4";
        }

        // qutext_ok "5" replaces the age-based table and leaves sung without a suffix. Any other
        // value keeps the table and appends _a or _b to the column name for the five known
        // categories, while any other sung is used as given.
        if (qutext_ok.equals("5")) {
            if (sung.equals("ucc_love")) {
                table_name = "Tojung_choice_month6";
            } else {
                table_name = "Tojung_choice_month5";
            }
        } else {
            // Money, business and people use _a only for qutext_ok "3". Love decides on gunbun "1"
            // instead, and job is the reverse case, using _b only for qutext_ok "2".
            if (sung.equals("ucc_money")) { // 재물운
                if (!qutext_ok.equals("3")) {
                    sung += "_b";
                } else {
                    sung += "_a";
                }
            } else if (sung.equals("ucc_love")) { // 애정운
                if (!gunbun.equals("1")) {
                    sung += "_b";
                } else {
                    sung += "_a";
                }
            } else if (sung.equals("ucc_job")) { // 직장운
                if (qutext_ok.equals("2")) {
                    sung += "_b";
                } else {
                    sung += "_a";
                }
            } else if (sung.equals("ucc_business")) { // 사업운
                if (!qutext_ok.equals("3")) {
                    sung += "_b";
                } else {
                    sung += "_a";
                }
            } else if (sung.equals("ucc_people")) { // 인간관계
                if (!qutext_ok.equals("3")) {
                    sung += "_b";
                } else {
                    sung += "_a";
                }
            }

        }

        // Orders the rows by ucc_month as an integer, so index i holds the i-th month's number;
        // the cast keeps "10" after "9" instead of sorting it as text.
        String tojungNoSql = "SELECT no FROM Tojung_idxs WHERE ucc_idx = ? ORDER BY cast(ucc_month as integer) ";

        Cursor c = getDatabase().rawQuery(tojungNoSql, new String[]{String.valueOf(uccIdx)});

        int rowCount = c.getCount();
        c.moveToFirst();

        // tojungNoList has twelve slots, so this loop expects at most twelve rows; slots past
        // rowCount stay null.
        for (int i = 0; i < rowCount; ++i) {
            String tojungNo = c.getString(c.getColumnIndex("no"));
            tojungNoList[i] = tojungNo;
            c.moveToNext();
        }
        c.close();

        for (int i = 0; i < 12; ++i) {
            // The no column holds comma-separated numbers. The two LIKE patterns match the month's
            // number between commas, with or without a space after the preceding comma: N = 34
            // matches both ",12,34," and ",12, 34,".
            String sql = "SELECT " + sung + " as db_data " +
                    "FROM " + table_name + " WHERE no LIKE '%," + tojungNoList[i] + ",%' " +
                    "OR no LIKE '%, " + tojungNoList[i] + ",%'";
            DATA_LIST[i] = queryDbData(sql);
        }

        return DATA_LIST;
    }

    /**
     * Returns the ucc_monthunse text of each Tojung_idxs row for uccIdx, in numeric month order. A
     * leading month label such as "3월" is removed and every {0} is replaced by the user's name in
     * double quotes; slots stay null when fewer than twelve rows come back.
     */
    public String[] getNewYearMonthlyTotalFortune(String uccIdx) {
        String f_name = userSession.getUserData().getF_name();

        final String[] DATA_LIST = new String[12];

        SQLiteDatabase db = getDatabase();

        Cursor c = db.query("Tojung_idxs", new String[]{"ucc_monthunse"},
                "ucc_idx = ?", new String[]{uccIdx},
                null, null, "cast(ucc_month as integer) ASC");

        if (c != null) {
            int rowCounts = c.getCount();
            final String COLUMN_NAME = "ucc_monthunse";
            final int COLUMN_INDEX = c.getColumnIndex(COLUMN_NAME);

            c.moveToFirst();
            for (int i = 0; i < rowCounts; i++) {
                DATA_LIST[i] = c.getString(COLUMN_INDEX)
                        .replaceAll("^[0-9]*월", "") // 앞의 "N월" 제거
                        .trim()
                        .replace("{0}", "\"" + f_name + "\"");

                c.moveToNext();
            }
            c.close();
        }

        return DATA_LIST;
    }

    /**
     * sung is used directly as a selected column name. moveToFirst is not checked, so a uccIdx
     * with no row makes getString throw.
     */
    public String[] getNewYearTotalFortune(String uccIdx, String sung) {
        String f_name = userSession.getUserData().getF_name();

        final String[] DATA_LIST = new String[2]; // 선택한 컬럼의 내용과 평점

        // 0번 index: 선택한 컬럼의 내용
        // 1번 index: ucc_chongun_jum 중 해당 평점
        int splitNumber;
        // Picks one of the underscore-separated ratings in ucc_chongun_jum: for
        // "80_70_60_90_85_75", ucc_love gives index 2, which is "60", and any unlisted column name
        // gives index 0, which is "80".
        switch (sung) {
            case "ucc_money":
                splitNumber = 1;
                break;
            case "ucc_love":
                splitNumber = 2;
                break;
            case "ucc_job":
                splitNumber = 3;
                break;
            case "ucc_business":
                splitNumber = 4;
                break;
            case "ucc_people":
                splitNumber = 5;
                break;
            default:
                splitNumber = 0;
                break;
        }

        SQLiteDatabase db = getDatabase();

        Cursor c = db.query("tojung_choice_main", new String[]{sung, "ucc_chongun_jum"},
                "ucc_idx = ?", new String[]{uccIdx},
                null, null, null);

//        tojung_choice_main table
//        ucc_chongun ucc_chongun_jum ucc_money ucc_love ucc_job ucc_business ucc_people
        if (c != null) {
            // 1개가 있어야 정상인데 1개 이상 나올 경우를 대비한 코드는 없음(데이터로 만들어진 테이블이므로 여러개가 나올 경우가 없음)
            c.moveToFirst();

            DATA_LIST[0] = c.getString(c.getColumnIndex(sung))
                    .replace("{0}", "\"" + f_name + "\"");
            DATA_LIST[1] = c.getString(c.getColumnIndex("ucc_chongun_jum")).split("_")[splitNumber];
            c.close();
        }

        return DATA_LIST;
    }

    /**
     * Maps age 1 to 8, and ages 2–9 to 1–8, repeating every eight ages: age 34 gives ((34 - 2) mod
     * 8) + 1 = 1. Ages outside 1–100 never match and come back unchanged as the result.
     */
    public int getTaeSeSu() {
        String year = userSession.getUserData().getF_lunardate().substring(0, 4);
        String year2 = "2023";
        int dora2023 = Integer.parseInt(year2) - Integer.parseInt(year) + 1;

        // 나이 1~100에 대해 8부터 시작해 1~8을 순환
        int result = dora2023;
        int result1 = 8;
        for (int j = 1; j <= 100; j++) {
            if (dora2023 == j) {
                result = result1;
                break;
            }
            ++result1;
            // Wraps 9 back to 1, so the counter stays within 1–8.
            if (result1 % 9 == 0) {
                result1 = 1;
            }
        }

        return result;
    }

    /**
     * Joins the three numbers as decimal text with no separator: (5, 3, 2) gives "532", and (1,
     * 12, 3) gives "1123".
     */
    public String getUccIdx(int cool_yunqi, int num, int k) {

        return "" + cool_yunqi + num + k;
    }

    /**
     * Maps the raw two-digit month: 01/04/07/10 give 3, 02/05 give 2, 03 gives 6, 08 gives 1, 11
     * gives 5, and 06/09/12 keep the initial 4. The month is matched as text without
     * stringParseZero, so an unpadded "3" hits default and returns 0.
     */
    public int getWolGunSu() {
        String f_lunardate = userSession.getUserData().getF_lunardate();

        String substringMonth = f_lunardate.substring(4, 6);
        int gurapzulgun = 4;
        switch (substringMonth) {
            case "01":
            case "04":
            case "07":
            case "10":
                gurapzulgun = 3;
                break;
            case "02":
            case "05":
                gurapzulgun = 2;
                break;
            case "03":
                gurapzulgun = 6;
                break;
            case "06":
            case "09":
            case "12":
                break;
            case "08":
                gurapzulgun = 1;
                break;
            case "11":
                gurapzulgun = 5;
                break;
            default:
                gurapzulgun = 0;
                break;
        }

        return gurapzulgun;
    }
}
