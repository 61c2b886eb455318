/*
 * Reads the user's stored day stem and branch and a calendar day's stem and branch from the
 * mansedata table, and turns each into a Chinese pair such as 甲子. Each pair's position in one of
 * two sixty-pair lists sets indexes into a 181-key list, and those keys pick rows in tables S087,
 * S088, S089 and S092. getSelectedDayFortune and getTodayFortune run the same steps and differ
 * only in where the date comes from; getGanjiElement is their shared converter from stored codes
 * to characters. getStorageZodiac and getZodiacNumber are fixed lookups with no database access,
 * and getZodiacFortuneToday splits one F022 row on '#'. Every query goes through getDatabase(),
 * inherited from BaseDao.
 */
package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

import java.util.Calendar;

/**
 * Extends BaseDao so each query can use the inherited getDatabase(). The only field is the
 * preferences handle, so results depend on the stored user profile, the date and the table
 * contents.
 */
public class FortuneRepository extends BaseDao {

    /**
     * Source of the ManseUser whose day stem and branch codes (getF_day_h, getF_day_e) anchor both
     * daily fortune calculations; it is set once in the constructor.
     */
    private AppPreferences userDataStore;

    /**
     * Only obtains the preferences handle; nothing is queried until one of the lookup methods is
     * called.
     */
    public FortuneRepository(Context context){
        userDataStore = AppPreferences.getInstance(context);
    }

    /**
     * Converts a stored stem or branch code to its Chinese character. Type "H" selects the ten
     * heavenly stems, and any other type selects the twelve earthly branches. Each table accepts a
     * Korean syllable and an alternate code, so rows stored either way give the same character. An
     * unknown or empty code returns "", and code must not be null because equals is called on it.
     * Callers concatenate a stem and a branch into a pair that is then searched for in the
     * sixty-pair lists.
     */
    private String getGanjiElement(String type, String code) {

        String value = "";

        if(type.equals("H")){ //천간
            if(code.equals("갑")) value = "甲";
            if(code.equals("을")) value = "乙";
            if(code.equals("병")) value = "丙";
            if(code.equals("정")) value = "丁";
            if(code.equals("무")) value = "戊";
            if(code.equals("기")) value = "己";
            if(code.equals("경")) value = "庚";
            if(code.equals("신")) value = "辛";
            if(code.equals("임")) value = "壬";
            if(code.equals("계")) value = "癸";

            // Letters A to J follow the stem order 甲 to 癸, so the code "H" here means 辛 and has
            // nothing to do with the type flag "H".
            if(code.equals("A")) value = "甲";
            if(code.equals("B")) value = "乙";
            if(code.equals("C")) value = "丙";
            if(code.equals("D")) value = "丁";
            if(code.equals("E")) value = "戊";
            if(code.equals("F")) value = "己";
            if(code.equals("G")) value = "庚";
            if(code.equals("H")) value = "辛";
            if(code.equals("I")) value = "壬";
            if(code.equals("J")) value = "癸";
        }else{ //지지
            // The numbered branch codes start at 寅 with "01" and reach 子 and 丑 at "11" and "12",
            // the same numbering getZodiacNumber returns.
            if(code.equals("11")) value = "子";
            if(code.equals("12")) value = "丑";
            if(code.equals("01")) value = "寅";
            if(code.equals("02")) value = "卯";
            if(code.equals("03")) value = "辰";
            if(code.equals("04")) value = "巳";
            if(code.equals("05")) value = "午";
            if(code.equals("06")) value = "未";
            if(code.equals("07")) value = "申";
            if(code.equals("08")) value = "酉";
            if(code.equals("09")) value = "戌";
            if(code.equals("10")) value = "亥";

            if(code.equals("자")) value = "子";
            if(code.equals("축")) value = "丑";
            if(code.equals("인")) value = "寅";
            if(code.equals("묘")) value = "卯";
            if(code.equals("진")) value = "辰";
            if(code.equals("사")) value = "巳";
            if(code.equals("오")) value = "午";
            if(code.equals("미")) value = "未";
            // 신 also appears in the stem table, where it gives 辛; which character is returned
            // depends only on the type argument.
            if(code.equals("신")) value = "申";
            if(code.equals("유")) value = "酉";
            if(code.equals("술")) value = "戌";
            if(code.equals("해")) value = "亥";
        }
        return value;
    }

    /**
     * Maps a Korean animal name to the two-digit branch code used by getGanjiElement. For example,
     * "쥐" gives "11", which getGanjiElement("E", "11") turns into 子. Any other name returns "",
     * and a null name throws because a switch on a String dereferences it.
     */
    public static String getZodiacNumber(String type) {

        String value = "";

        switch(type){
            case "쥐":
                value = "11";
                break;
            case "소":
                value = "12";
                break;
            case "호랑이":
                value = "01";
                break;
            case "토끼":
                value = "02";
                break;
            case "용":
                value = "03";
                break;
            case "뱀":
                value = "04";
                break;
            case "말":
                value = "05";
                break;
            case "양":
                value = "06";
                break;
            case "원숭이":
                value = "07";
                break;
            case "닭":
                value = "08";
                break;
            case "개":
                value = "09";
                break;
            case "돼지":
                value = "10";
                break;
        }

        return value;
    }

    //선택한 날의 오늘운세
    public String[] getSelectedDayFortune(int year, int month, int day) {

        /**
         * 재물 총운------------------------------//
         * [0]    재물 총운(DB_tot02)  ---> S087
         * [4]    재물 총운(DB_data)  ---> S087
         *
         * [1]    성실 지수 (DB_jum) ---> S092
         * [5]    성실 (DB_data) ---> S092
         *
         * 금전 운--------------------------------//
         * [2]    금전 운 (DB_jum) ---> S088
         * [6]    금전 운 (DB_data) ---> S088
         *
         * 건강 운--------------------------------//
         * [3]   건강 운 (DB_jum)-----> S089
         * [7]   건강 운 (DB_data)-----> S089
         */

        ManseUser manseUser = userDataStore.getUserData();

        // Day stem and branch codes from the stored profile; they must be non-null, since
        // getGanjiElement calls equals on them.
        String myHan = manseUser.getF_day_h(); //내 천간
        String myJi = manseUser.getF_day_e(); //내 지지

        // Slots 0 to 3 take the score columns and 4 to 7 the matching DB_data text, per the layout
        // comment above. A slot stays null when its table has no row for the key.
        String[] fortuneMsg = new String[8];

        String nowHan = ""; //천간
        String nowJi = ""; //지지
        String date = "";

        int month_int = month;


        // Builds the mansedata key as year plus zero-padded month and day (yyyyMMdd); month 3 and
        // day 7 append "03" and "07". Month is expected as 1 to 12, not zero-based.
        if(month_int < 10){
            date = year +"0"+month_int;
        }else{
            date = year + "" + month_int;
        }

        if(day < 10) date += "0"+day;
        else date += "" + day;


        //만세데이터 테이블
        String query = " SELECT day_h, day_e  FROM mansedata where no='"+ date +"' " ;

        // If no row matches the date, nowHan and nowJi stay "", so the day pair becomes "" and Hi
        // falls back to 0 below.
        Cursor cursor = getDatabase().rawQuery( query, null );
        if( cursor != null ){
            int index_day_h 		= cursor.getColumnIndex("day_h");
            int index_day_e 		= cursor.getColumnIndex("day_e");

            if( cursor.moveToFirst() ) {
                nowHan = cursor.getString( index_day_h );
                nowJi = cursor.getString( index_day_e );
            }
            cursor.close();
        }


        //나의 간지
        String me = getGanjiElement("H", myHan) + getGanjiElement("E", myJi);

        //선택한 날의 간지
        String he = getGanjiElement("H", nowHan) + getGanjiElement("E", nowJi);

        // ganji_60 runs in cycle order, while ganji_60_2 holds the same sixty pairs grouped by
        // stem, so one pair has two different indexes: 甲戌 is 10 in ganji_60 but 1 in ganji_60_2.
        // The user's pair is looked up in the first list and the day's pair in the second.
        String G_60 = "甲子,乙丑,丙寅,丁卯,戊辰,己巳,庚午,辛未,壬申,癸酉,甲戌,乙亥,丙子,丁丑,戊寅,己卯,庚辰,辛巳,壬午,癸未,甲申,乙酉,丙戌,丁亥,戊子,己丑,庚寅,辛卯,壬辰,癸巳,甲午,乙未,丙申,丁酉,戊戌,己亥,庚子,辛丑,壬寅,癸卯,甲辰,乙巳,丙午,丁未,戊申,己酉,庚戌,辛亥,壬子,癸丑,甲寅,乙卯,丙辰,丁巳,戊午,己未,庚申,辛酉,壬戌,癸亥" ;
        String G_60_2 = "甲子,甲戌,甲申,甲午,甲辰,甲寅,乙丑,乙亥,乙酉,乙未,乙巳,乙卯,丙寅,丙子,丙戌,丙申,丙午,丙辰,丁卯,丁丑,丁亥,丁酉,丁未,丁巳,戊辰,戊寅,戊子,戊戌,戊申,戊午,己巳,己卯,己丑,己亥,己酉,己未,庚午,庚辰,庚寅,庚子,庚戌,庚申,辛未,辛巳,辛卯,辛丑,辛亥,辛酉,壬申,壬午,壬辰,壬寅,壬子,壬戌,癸酉,癸未,癸巳,癸卯,癸丑,癸亥" ;

        // 60갑자 index : 0 ~ 59
        String[] ganji_60 = G_60.split(",");
        String[] ganji_60_2 = G_60_2.split(",");


        // 내가 60갑자에 해당하는 index value
        int Mi=0;
        // Each pair occurs once, so at most one index matches. With no match, from an unknown code
        // or an empty pair, Mi stays 0, the same value 甲子 gives.
        for(int a=0; a<ganji_60.length ; a++ ){
            if(ganji_60[a].equals(me)){
                Mi = a;
            }
        }

        // Same search for the day's pair in the stem-grouped list; no match leaves Hi at 0.
        int Hi=0;
        for(int b=0; b<ganji_60_2.length ; b++ ){
            if(ganji_60_2[b].equals(he)){
                Hi = b;
            }
        }

        // 181 keys in twelve blocks: eleven blocks of fifteen (SS, SJ, SH, JSS, JSJ, JSH, JJS,
        // JJJ, JJH, HS, HJ) and one of sixteen (HH). Indexes 0 to 180 are therefore valid, and
        // every mod-181 result below lands on a key. Blocks start at multiples of 15; JSS starts
        // at 45 and HS at 135.
        String[] G_181 = {"SS01","SS02","SS03","SS04","SS05","SS06","SS07","SS08","SS09","SS10","SS11","SS12","SS13","SS14","SS15",
                "SJ01","SJ02","SJ03","SJ04","SJ05","SJ06","SJ07","SJ08","SJ09","SJ10","SJ11","SJ12","SJ13","SJ14","SJ15","SH01","SH02","SH03","SH04","SH05","SH06","SH07","SH08","SH09","SH10","SH11","SH12","SH13","SH14","SH15","JSS01","JSS02","JSS03","JSS04","JSS05","JSS06","JSS07","JSS08","JSS09","JSS10","JSS11","JSS12","JSS13","JSS14","JSS15","JSJ01","JSJ02","JSJ03","JSJ04","JSJ05","JSJ06","JSJ07","JSJ08","JSJ09","JSJ10","JSJ11","JSJ12","JSJ13","JSJ14","JSJ15","JSH01","JSH02","JSH03","JSH04","JSH05","JSH06","JSH07","JSH08","JSH09","JSH10","JSH11","JSH12","JSH13","JSH14","JSH15","JJS01","JJS02","JJS03","JJS04","JJS05","JJS06","JJS07","JJS08","JJS09","JJS10","JJS11","JJS12","JJS13","JJS14","JJS15","JJJ01","JJJ02","JJJ03","JJJ04","JJJ05","JJJ06","JJJ07","JJJ08","JJJ09","JJJ10","JJJ11","JJJ12","JJJ13","JJJ14","JJJ15","JJH01","JJH02","JJH03","JJH04","JJH05","JJH06","JJH07","JJH08","JJH09","JJH10","JJH11","JJH12","JJH13","JJH14","JJH15","HS01","HS02","HS03","HS04","HS05","HS06","HS07","HS08","HS09","HS10","HS11","HS12","HS13","HS14","HS15","HJ01","HJ02","HJ03","HJ04","HJ05","HJ06","HJ07","HJ08","HJ09","HJ10","HJ11","HJ12","HJ13","HJ14","HJ15","HH01","HH02","HH03","HH04","HH05","HH06","HH07","HH08","HH09","HH10","HH11","HH12","HH13","HH14","HH15","HH16"};


        // 오늘의 재물운
        int cal_age1 = ((Mi + 1) * (Hi + 1)) % 181;
        // cal_age1 is ((Mi+1)*(Hi+1)) mod 181, and the other two indexes shift it by 135 and 45.
        // For a key in the SS block, that shift lands on the HS and JSS keys with the same number.
        // Example: Mi 0 and Hi 1 give cal_age1 2 (SS03), g_age5 137 (HS03) and g_age6 47 (JSS03).
        // The largest product, 60*60 = 3600, leaves 161, so the int never overflows.
        int g_age5 = (cal_age1 + 135) % 181;
        int g_age6 = (cal_age1 + 45) % 181;


        // 재물 총운 [0]. DB_tot02 ---> S087


        String query_tot2 = " SELECT DB_data, DB_tot02 FROM S087 WHERE DB_express = '" + G_181[cal_age1] + "' ";
        // S087 is keyed by cal_age1 and fills slot 4 (DB_data) and slot 0 (DB_tot02); only the
        // first matching row is read.
        Cursor cursor_tot2 = getDatabase().rawQuery( query_tot2, null );
        if( cursor_tot2 != null ){
            int index 		= cursor_tot2.getColumnIndex("DB_data");
            int index_tot2 	= cursor_tot2.getColumnIndex("DB_tot02");
            if( cursor_tot2.moveToFirst() ) {
                fortuneMsg[4] = cursor_tot2.getString( index );
                fortuneMsg[0] = cursor_tot2.getString( index_tot2 );
            }
            cursor_tot2.close();
        }

        // 금전 운 [2]. DB_data값, DB_jum값 ---> S088

        String query_data02 = " SELECT DB_data, DB_jum FROM S088 WHERE DB_express = '" + G_181[g_age5] + "' ";
        // S088 uses the g_age5 key rather than cal_age1 and fills slots 6 and 2.
        Cursor cursor_data02 = getDatabase().rawQuery( query_data02, null );
        if( cursor_data02 != null ){
            int index_data02 	= cursor_data02.getColumnIndex("DB_data");
            int index_jum02 	= cursor_data02.getColumnIndex("DB_jum");

            if( cursor_data02.moveToFirst() ) {
                fortuneMsg[6] = cursor_data02.getString( index_data02 );
                fortuneMsg[2] = cursor_data02.getString( index_jum02 );
            }
            cursor_data02.close();
        }

        // 성실지수 [1]. DB_jum값 ---> S092

        String query_seong = " SELECT DB_data, DB_jum FROM S092 WHERE DB_express = '" + G_181[cal_age1] + "' ";
        // S092 reuses cal_age1, so it reads the same key as S087 but from another table, filling
        // slots 5 and 1.
        Cursor cursor_seong = getDatabase().rawQuery( query_seong, null );
        if( cursor_seong != null ){
            int index_seong_data 		= cursor_seong.getColumnIndex("DB_data");
            int index_seong_jum 	= cursor_seong.getColumnIndex("DB_jum");

            if( cursor_seong.moveToFirst() ) {
                fortuneMsg[5] = cursor_seong.getString( index_seong_data );
                fortuneMsg[1] = cursor_seong.getString( index_seong_jum );
            }
            cursor_seong.close();
        }

        // 건강운 [3]. DB_jum값 ---> S089

        String query_health = " SELECT DB_data, DB_jum FROM S089 WHERE DB_express = '" + G_181[g_age6] + "' ";
        // S089 uses g_age6 and fills slots 7 and 3. The four lookups write to disjoint slots, so
        // their order does not change the result.
        Cursor cursor_health = getDatabase().rawQuery( query_health, null );
        if( cursor_health != null ){
            int index_health_data 		= cursor_health.getColumnIndex("DB_data");
            int index_health_jum 	= cursor_health.getColumnIndex("DB_jum");

            if( cursor_health.moveToFirst() ) {
                fortuneMsg[7] = cursor_health.getString( index_health_data );
                fortuneMsg[3] = cursor_health.getString( index_health_jum );
            }
            cursor_health.close();
        }


        // Any lookup that found no row leaves its two slots null, so callers must handle null
        // entries.
        return fortuneMsg;

    }


    //저장소 보관법
    public String[] getStorageZodiac(String month){

        // Filled from a fixed per-month table without touching the database. Slot 1 holds two
        // animals in one comma-separated string, while the other slots hold one each.
        String[] fortuneMsg = new String[5];

        // month = "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"

        switch(month){

            // month must be the two-digit form "01" to "12". "1" or any other value matches no
            // case and all five slots come back null, and a null month throws in the switch.
            case "01":

                fortuneMsg[0] = "돼지띠";
                fortuneMsg[1] = "말띠,  개띠";
                fortuneMsg[2] = "닭띠";
                fortuneMsg[3] = "원숭이띠";
                fortuneMsg[4] = "뱀띠";

                break;

            case "02":

                fortuneMsg[0] = "개띠";
                fortuneMsg[1] = "돼지띠,  양띠";
                fortuneMsg[2] = "원숭이띠";
                fortuneMsg[3] = "닭띠";
                fortuneMsg[4] = "쥐띠";

                break;

            case "03":

                fortuneMsg[0] = "닭띠";
                fortuneMsg[1] = "원숭이띠, 쥐띠";
                fortuneMsg[2] = "돼지띠";
                fortuneMsg[3] = "개띠";
                fortuneMsg[4] = "용띠";
                break;

            case "04":

                fortuneMsg[0] = "원숭이띠";
                fortuneMsg[1] = "닭띠,  소띠";
                fortuneMsg[2] = "개띠";
                fortuneMsg[3] = "돼지띠";
                fortuneMsg[4] = "원숭이띠";
                break;

            case "05":

                fortuneMsg[0] = "양띠";
                fortuneMsg[1] = "호랑이띠, 개띠";
                fortuneMsg[2] = "소띠";
                fortuneMsg[3] = "쥐띠";
                fortuneMsg[4] = "말띠";
                break;

            case "06":

                fortuneMsg[0] = "말띠";
                fortuneMsg[1] = "돼지띠,  토끼띠";
                fortuneMsg[2] = "쥐띠";
                fortuneMsg[3] = "소띠";
                fortuneMsg[4] = "소띠";
                break;

            case "07":

                fortuneMsg[0] = "뱀띠";
                fortuneMsg[1] = "쥐띠,  용띠";
                fortuneMsg[2] = "토끼띠";
                fortuneMsg[3] = "호랑이띠";
                fortuneMsg[4] = "호랑이띠";
                break;

            case "08":

                fortuneMsg[0] = "용띠";
                fortuneMsg[1] = "뱀띠,  소띠";
                fortuneMsg[2] = "호랑이띠";
                fortuneMsg[3] = "토끼띠";
                fortuneMsg[4] = "닭띠";
                break;

            case "09":

                fortuneMsg[0] = "토끼띠";
                fortuneMsg[1] = "호랑이띠,  말띠";
                fortuneMsg[2] = "뱀띠";
                fortuneMsg[3] = "용띠";
                fortuneMsg[4] = "양띠";
                break;

            case "10":

                fortuneMsg[0] = "호랑이띠";
                fortuneMsg[1] = "토끼띠,  양띠";
                fortuneMsg[2] = "용띠";
                fortuneMsg[3] = "뱀띠";
                fortuneMsg[4] = "돼지띠";
                break;

            case "11":

                fortuneMsg[0] = "소띠";
                fortuneMsg[1] = "원숭이띠,  용띠";
                fortuneMsg[2] = "양띠";
                fortuneMsg[3] = "말띠";
                fortuneMsg[4] = "토끼띠";
                break;

            case "12":

                fortuneMsg[0] = "쥐띠";
                fortuneMsg[1] = "뱀띠,  닭띠";
                fortuneMsg[2] = "말띠";
                fortuneMsg[3] = "양띠";
                fortuneMsg[4] = "개띠";
                break;

        }

        return fortuneMsg;
    }


    //오늘의 운세 (isNext 이면 내일)
    public String[] getTodayFortune(boolean isNext){

        /**
         * 재물 총운------------------------------//
         * [0]    재물 총운(DB_tot02)  ---> S087
         * [4]    재물 총운(DB_data)  ---> S087
         *
         * [1]    성실 지수 (DB_jum) ---> S092
         * [5]    성실 (DB_data) ---> S092
         *
         * 금전 운--------------------------------//
         * [2]    금전 운 (DB_jum) ---> S088
         * [6]    금전 운 (DB_data) ---> S088
         *
         * 건강 운--------------------------------//
         * [3]   건강 운 (DB_jum)-----> S089
         * [7]   건강 운 (DB_data)-----> S089
         */

        ManseUser manseUser = userDataStore.getUserData();

        // Same profile codes as getSelectedDayFortune, with the same non-null requirement.
        String myHan = manseUser.getF_day_h(); //내 천간
        String myJi = manseUser.getF_day_e(); //내 지지
        String[] fortuneMsg = new String[8];

        String nowHan = ""; //천간
        String nowJi = ""; //지지
        String date = "";

        // Calendar.getInstance uses the device's default time zone, so "today" follows the device
        // clock. Calendar.MONTH is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH) + 1; //1~12(1을 더해줘야함)
        int day = calendar.get(calendar.DAY_OF_MONTH);
        int month_int = month;

        // Adding one day through Calendar rolls over month and year ends, so the last day of a
        // month yields the first of the next. All three fields are re-read after the add, which is
        // why month_int is reassigned here.
        if(isNext){
            calendar.add(Calendar.DATE,1);
            year = calendar.get(calendar.YEAR);
            month = calendar.get(calendar.MONTH) + 1; //1~12(1을 더해줘야함)
            day = calendar.get(calendar.DAY_OF_MONTH);
            month_int = month;
        }

        // Same yyyyMMdd key as getSelectedDayFortune, so for the same date both methods read the
        // same mansedata row.
        if(month_int < 10){
            date = year +"0"+month_int;
        }else{
            date = year + "" + month_int;
        }

        if(day < 10) date += "0"+day;
        else date += "" + day;


        //만세데이터 테이블
        String query = " SELECT day_h, day_e  FROM mansedata where no='"+ date +"' " ;

        // An empty result leaves nowHan and nowJi as "", and Hi then stays 0 below.
        Cursor cursor = getDatabase().rawQuery( query, null );
        if( cursor != null ){
            int index_day_h 		= cursor.getColumnIndex("day_h");
            int index_day_e 		= cursor.getColumnIndex("day_e");

            if( cursor.moveToFirst() ) {
                nowHan = cursor.getString( index_day_h );
                nowJi = cursor.getString( index_day_e );
            }
            cursor.close();
        }


        //나의 간지
        String me = getGanjiElement("H", myHan) + getGanjiElement("E", myJi);

        //오늘의 간지
        String he = getGanjiElement("H", nowHan) + getGanjiElement("E", nowJi);

        // Same two sixty-pair orderings as in getSelectedDayFortune. The copies must match for
        // both methods to give the same answer on the same date.
        String G_60 = "甲子,乙丑,丙寅,丁卯,戊辰,己巳,庚午,辛未,壬申,癸酉,甲戌,乙亥,丙子,丁丑,戊寅,己卯,庚辰,辛巳,壬午,癸未,甲申,乙酉,丙戌,丁亥,戊子,己丑,庚寅,辛卯,壬辰,癸巳,甲午,乙未,丙申,丁酉,戊戌,己亥,庚子,辛丑,壬寅,癸卯,甲辰,乙巳,丙午,丁未,戊申,己酉,庚戌,辛亥,壬子,癸丑,甲寅,乙卯,丙辰,丁巳,戊午,己未,庚申,辛酉,壬戌,癸亥" ;
        String G_60_2 = "甲子,甲戌,甲申,甲午,甲辰,甲寅,乙丑,乙亥,乙酉,乙未,乙巳,乙卯,丙寅,丙子,丙戌,丙申,丙午,丙辰,丁卯,丁丑,丁亥,丁酉,丁未,丁巳,戊辰,戊寅,戊子,戊戌,戊申,戊午,己巳,己卯,己丑,己亥,己酉,己未,庚午,庚辰,庚寅,庚子,庚戌,庚申,辛未,辛巳,辛卯,辛丑,辛亥,辛酉,壬申,壬午,壬辰,壬寅,壬子,壬戌,癸酉,癸未,癸巳,癸卯,癸丑,癸亥" ;

        // 60갑자 index : 0 ~ 59
        String[] ganji_60 = G_60.split(",");
        String[] ganji_60_2 = G_60_2.split(",");


        // 내가 60갑자에 해당하는 index value
        int Mi=0;
        // Only an exact match moves Mi; otherwise it stays 0.
        for(int a=0; a<ganji_60.length ; a++ ){
            if(ganji_60[a].equals(me)){
                Mi = a;
            }
        }

        // The day's pair is searched in the stem-grouped list, as in the selected-day path.
        int Hi=0;
        for(int b=0; b<ganji_60_2.length ; b++ ){
            if(ganji_60_2[b].equals(he)){
                Hi = b;
            }
        }

        // Same 181-key list as in getSelectedDayFortune; the mod-181 indexes below rely on its
        // length.
        String[] G_181 = {"SS01","SS02","SS03","SS04","SS05","SS06","SS07","SS08","SS09","SS10","SS11","SS12","SS13","SS14","SS15",
                "SJ01","SJ02","SJ03","SJ04","SJ05","SJ06","SJ07","SJ08","SJ09","SJ10","SJ11","SJ12","SJ13","SJ14","SJ15","SH01","SH02","SH03","SH04","SH05","SH06","SH07","SH08","SH09","SH10","SH11","SH12","SH13","SH14","SH15","JSS01","JSS02","JSS03","JSS04","JSS05","JSS06","JSS07","JSS08","JSS09","JSS10","JSS11","JSS12","JSS13","JSS14","JSS15","JSJ01","JSJ02","JSJ03","JSJ04","JSJ05","JSJ06","JSJ07","JSJ08","JSJ09","JSJ10","JSJ11","JSJ12","JSJ13","JSJ14","JSJ15","JSH01","JSH02","JSH03","JSH04","JSH05","JSH06","JSH07","JSH08","JSH09","JSH10","JSH11","JSH12","JSH13","JSH14","JSH15","JJS01","JJS02","JJS03","JJS04","JJS05","JJS06","JJS07","JJS08","JJS09","JJS10","JJS11","JJS12","JJS13","JJS14","JJS15","JJJ01","JJJ02","JJJ03","JJJ04","JJJ05","JJJ06","JJJ07","JJJ08","JJJ09","JJJ10","JJJ11","JJJ12","JJJ13","JJJ14","JJJ15","JJH01","JJH02","JJH03","JJH04","JJH05","JJH06","JJH07","JJH08","JJH09","JJH10","JJH11","JJH12","JJH13","JJH14","JJH15","HS01","HS02","HS03","HS04","HS05","HS06","HS07","HS08","HS09","HS10","HS11","HS12","HS13","HS14","HS15","HJ01","HJ02","HJ03","HJ04","HJ05","HJ06","HJ07","HJ08","HJ09","HJ10","HJ11","HJ12","HJ13","HJ14","HJ15","HH01","HH02","HH03","HH04","HH05","HH06","HH07","HH08","HH09","HH10","HH11","HH12","HH13","HH14","HH15","HH16"};


        // 금전 운 <S088>
        // 오늘의 재물운 <S087>
        // 오늘의 상세재물운 <S092>
        // 건강운 <S089>

        int cal_age1 = ((Mi + 1) * (Hi + 1)) % 181;
        // Same index arithmetic as the selected-day path, so for one date both methods select
        // identical keys in all four tables.
        int g_age5 = (cal_age1 + 135) % 181;
        int g_age6 = (cal_age1 + 45) % 181;


        // 재물 총운 [0]. DB_tot02 ---> S087


        String query_tot2 = " SELECT DB_data, DB_tot02 FROM S087 WHERE DB_express = '" + G_181[cal_age1] + "' ";
        // S087 by cal_age1 fills slots 4 and 0.
        Cursor cursor_tot2 = getDatabase().rawQuery( query_tot2, null );
        if( cursor_tot2 != null ){
            int index 		= cursor_tot2.getColumnIndex("DB_data");
            int index_tot2 	= cursor_tot2.getColumnIndex("DB_tot02");
            if( cursor_tot2.moveToFirst() ) {
                fortuneMsg[4] = cursor_tot2.getString( index );
                fortuneMsg[0] = cursor_tot2.getString( index_tot2 );
            }
            cursor_tot2.close();
        }

        // 금전 운 [2]. DB_data값, DB_jum값 ---> S088

        String query_data02 = " SELECT DB_data, DB_jum FROM S088 WHERE DB_express = '" + G_181[g_age5] + "' ";
        // S088 by g_age5 fills slots 6 and 2.
        Cursor cursor_data02 = getDatabase().rawQuery( query_data02, null );
        if( cursor_data02 != null ){
            int index_data02 	= cursor_data02.getColumnIndex("DB_data");
            int index_jum02 	= cursor_data02.getColumnIndex("DB_jum");

            if( cursor_data02.moveToFirst() ) {
                fortuneMsg[6] = cursor_data02.getString( index_data02 );
                fortuneMsg[2] = cursor_data02.getString( index_jum02 );
            }
            cursor_data02.close();
        }

        // 성실지수 [1]. DB_jum값 ---> S092

        String query_seong = " SELECT DB_data, DB_jum FROM S092 WHERE DB_express = '" + G_181[cal_age1] + "' ";
        // S092 by cal_age1 fills slots 5 and 1.
        Cursor cursor_seong = getDatabase().rawQuery( query_seong, null );
        if( cursor_seong != null ){
            int index_seong_data 		= cursor_seong.getColumnIndex("DB_data");
            int index_seong_jum 	= cursor_seong.getColumnIndex("DB_jum");

            if( cursor_seong.moveToFirst() ) {
                fortuneMsg[5] = cursor_seong.getString( index_seong_data );
                fortuneMsg[1] = cursor_seong.getString( index_seong_jum );
            }
            cursor_seong.close();
        }

        // 건강운 [3]. DB_jum값 ---> S089

        String query_health = " SELECT DB_data, DB_jum FROM S089 WHERE DB_express = '" + G_181[g_age6] + "' ";
        // S089 by g_age6 fills slots 7 and 3.
        Cursor cursor_health = getDatabase().rawQuery( query_health, null );
        if( cursor_health != null ){
            int index_health_data 		= cursor_health.getColumnIndex("DB_data");
            int index_health_jum 	= cursor_health.getColumnIndex("DB_jum");

            if( cursor_health.moveToFirst() ) {
                fortuneMsg[7] = cursor_health.getString( index_health_data );
                fortuneMsg[3] = cursor_health.getString( index_health_jum );
            }
            cursor_health.close();
        }


        // Slots whose lookup found no row remain null.
        return fortuneMsg;

    }


    // F022 의 DB_data 값을 '#' 으로 나눈 배열
    public String[] getZodiacFortuneToday(String today){
        // Stays "" when no row matches. "".split("#") yields a one-element array holding "", so
        // callers always get at least one entry.
        String result = "";

        // Unlike the queries above, the key is bound as a selection argument instead of being
        // concatenated into the SQL text.
        String query = "SELECT DB_data FROM F022 WHERE DB_express=?";

        Cursor cursor = getDatabase().rawQuery(query, new String[]{ String.valueOf(today) });

        if(cursor != null){
            int index_db_data = cursor.getColumnIndex("DB_data");

            if(cursor.moveToFirst()){
                result = cursor.getString(index_db_data);
            }

            cursor.close();
        }

        // String.split drops trailing empty strings, so a value ending in '#' adds no empty last
        // entry, while consecutive '#' in the middle still produce empty entries.
        String[] splits = result.split("#");

        // Element-by-element copy into a new array of the same length, so the returned contents
        // are identical to splits.
        String[] newSplits = new String[splits.length];

        for(int i = 0; i < newSplits.length; i++){
            newSplits[i] = splits[i];
        }

        return newSplits;
    }

}
