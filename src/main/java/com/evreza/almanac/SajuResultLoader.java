/*
 * Computes a fortune reading from a stored calendar table: getUnse first calls loadManseRecord to
 * fill the record fields for the user's birth date. It then buckets the birth time into a value
 * from 0 to 11, possibly advancing to the next calendar row. Integer arithmetic on the lunar year,
 * month and day turns that into two row indexes for jami_sangbi3 and jami_rich2, whose texts are
 * packed into a TojeongBigyeolLemon. FnGetMonthUnseData and FnGetUnseData are separate lookups
 * keyed by an index string, and setDateSplit parses compact date strings for loadManseRecord.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;
import com.evreza.fortune.models.TojeongBigyeolLemon;

public class SajuResultLoader extends BaseDao {
    /**
     * Set by getUnse from the first character of ganji: the ten listed characters map in order to
     * 0 through 9, and any other character keeps the previous value.
     */
    private int stemIndex;
    private String yunju;
    /**
     * Filled by loadManseRecord from one manse row; getUnse may replace manseNum and the
     * solarDateCopy and lunarDateCopy values with the following row, while solarDate and lunarDate
     * keep the original values.
     */
    private String manseNum, solarDate, lunarDate, solarDateCopy, lunarDateCopy, lunarDateCopy2, ganji, month24, lunarYun, wolju, ilju;
    /**
     * These four arrays are instance fields, so every getUnse call writes into the same arrays
     * before passing them to the result.
     */
    private String[] richList = new String[2];
    private String[] sajuList = new String[2];
    private String[] descriptionList = new String[2];
    private String[] barList = new String[2];

    /**
     * Builds bar_text1 when a score is 80 or more, bar_text2 for 70 to 79 and bar_text3 below 70,
     * for every other row of jami_graph. Men use rows 0, 2, ... and women rows 1, 3, ...; any
     * other sex value gives an empty string.
     */
    private String buildBarText(String prefix, String source, ManseUser info) {
        // The digits at positions 20 and 21 of source are appended twice, so source must be at
        // least 22 characters. Example: prefix "8572" and digits "65" give "85726565", which is
        // read as the scores 85, 72, 65 and 65.
        String barCode = prefix + source.substring(20, 22);
        barCode = barCode + source.substring(20, 22);

        int currentIndex = 0;
        String result = "";
        // SQL evaluates AND before OR, so this matches (no_eng='sangbi3' and no_idx1='6') or
        // (no_idx1='10' and no_idx2='3').
        Cursor cur = getDatabase().rawQuery("select * from jami_graph where no_eng='sangbi3' and no_idx1='6' Or(no_idx1='10' and no_idx2 ='3') order by no_idx1,no_idx2", null);

        if (cur != null) {
            int textPos = cur.getColumnIndex("bar_text1");
            int textPos2 = cur.getColumnIndex("bar_text2");
            int textPos3 = cur.getColumnIndex("bar_text3");

            while (cur.moveToNext()) {
                int idx = currentIndex % 2;
                // Row n reads digits 2n and 2n+1 of barCode, so barCode needs two digits for each
                // returned row, or substring throws.
                int score = Integer.parseInt(barCode.substring(currentIndex * 2, currentIndex * 2 + 2));
                if (info.getF_sex().equals("M") && idx == 0) {
                    if (score < 80) {
                        if (score >= 70) {
                            result += cur.getString(textPos2);
                        } else {
                            result += cur.getString(textPos3);
                        }
                    } else {
                        result += cur.getString(textPos);
                    }
                    result += "\n\n";
                } else if (info.getF_sex().equals("F") && idx == 1) {
                    if (score < 80) {
                        if (score >= 70) {
                            result += cur.getString(textPos2);
                        } else {
                            result += cur.getString(textPos3);
                        }
                    } else {
                        result += cur.getString(textPos);
                    }
                    result += "\n\n";
                }
                currentIndex++;
            }
            cur.close();
        }
        return result;
    }

    /**
     * Subtracts the offset from the month, wraps negative results by adding 12, then adds 3.
     * Example: month "03" with offset 6 gives -3, then 9, then 12. A difference of exactly 0 is
     * not wrapped and gives 3, so the caller reduces the result modulo 12.
     */
    private int calcMonthBranch(String s_month, int s_youn_r) {
        int month = 0;
        int mr = Integer.parseInt(s_month) - s_youn_r;
        if (mr >= 0) {
            month = Integer.parseInt(s_month) - s_youn_r;
        } else { // 음수일시
            month = Integer.parseInt(s_month) - s_youn_r + 12;
        }
        month += 3;

        return month;
    }

    /**
     * Pairs the month with its odd/even neighbour (3 or 4 both give "34", 11 or 12 both give
     * "1112"). It then adds day twice, shifted by ±5, and looks the sum up in the table. Example:
     * month 12, day 7 gives 7 + 2 + 1112 = 1121, which maps to 5.
     */
    private int lookupJamiCode(int month, int day) {
        int code = 0;
        String strLh;

        if (month % 2 != 0) {
            strLh = Integer.toString(month) + Integer.toString(month + 1);
        } else {
            strLh = Integer.toString(month - 1) + Integer.toString(month);
        }
        int tmp = day + ((day > 5) ? day - 5 : day + 5) + Integer.parseInt(strLh);

        String[] sTmp = {"19,2", "21,6", "23,5", "25,3", "27,4", "41,6", "43,5", "45,3", "47,4", "49,2", "63,3", "65,4", "67,2", "69,6", "71,5", "85,5", "87,3", "89,4", "91,2", "93,6", "917,4", "919,2", "921,6", "923,5", "925,3", "1119,6", "1121,5", "1123,3", "1125,4", "1127,2"};

        // The bound 30 equals the number of table entries; when the sum matches no entry the
        // method returns 0.
        for (int d = 0; d < 30; d++) {
            String[] aTmp = sTmp[d].split(",");
            if (aTmp[0].equals(Integer.toString(tmp))) {
                code = Integer.parseInt(aTmp[1]);
                break;
            }
        }
        return code;
    }

    /**
     * code must not be 0, or the modulo throws ArithmeticException. Example: day "17", code 5
     * gives remainder 2, so data = 3 and the base is 17/5 + 1 = 4. Because data is odd, this gives
     * 4 - 3 + 2 = 3. Day "10", code 5 divides evenly and gives 10/5 + 2 = 4.
     */
    private int calcMonthNumber(String day, int code) {
        int number = 0;
        int day1 = Integer.parseInt(day);
        int data = day1 % code;

        if (data < 1) {
            code = (day1 / code) + 2;
            if (code > 12) {
                code = code - 12;
            }
        } else {
            data = code - data;
            code = (day1 / code) + 1;
            // A plain odd test on data: odd values step the base down, even values step it up,
            // each with a wrap into 1 to 12.
            if ((data % 2) % 2 == 1) {
                code = code - data + 2;
                if (code < 1) {
                    code = code + 12;
                }
            } else {
                code = code + data + 2;
                if (code > 12) {
                    code = code - 12;
                }
            }
        }
        // Maps any remaining 0 or 12 to 12, so the result is always in 1 to 12.
        number = code % 12;
        if (number < 1) {
            number = 12;
        }
        return number;
    }

    /**
     * Example: year "1990" gives 2044 - 1990 = 54. The remainder 4 gives 10 - 4 = 6, and adding
     * one gives 7. Years up to 2044 yield 1 to 10. Any later year gives a value of 0 or below, so
     * wrapRemainder returns 0 and the method returns 1.
     */
    private int calcYearStem(String _year) {
        int code = 10;
        int year = 2044 - Integer.parseInt(_year);
        int yun = this.wrapRemainder(code, year);
        yun = yun + 1;
        return yun;
    }

    /**
     * Returns modulus minus the remainder, except that a remainder of 0 or below yields 0; for
     * non-negative values the result lies in 0 to modulus-1.
     */
    private int wrapRemainder(int modulus, int value) {
        int data = value % modulus;
        return modulus - ((data < 1) ? modulus : data);
    }

    /**
     * Only the date matching f_solunar is used in the query; the key is rebuilt as yyyy-MM-dd. For
     * lunar dates, f_youn "0" selects lunar_yun '0' and any other value selects '1'.
     */
    private void loadManseRecord(ManseUser info) {
        String lunar_date = info.getF_lunardate();
        String solar_date = info.getF_solardate();

        String[] sd = setDateSplit(lunar_date);
        String ly = sd[0];
        String lm = sd[1];
        String ld = sd[2];

        sd = setDateSplit(solar_date);
        String sy = sd[0];
        String sm = sd[1];
        String sd1 = sd[2];

        String selectMan = "";
        String[] selectArgs;
        if (info.getF_solunar().equals("lunar")) {
            String lDate = ly + "-" + lm + "-" + ld;
            selectMan = (info.getF_youn().equals("0")) ? " lunar_date = ? AND lunar_yun='0' " : " lunar_date = ? AND lunar_yun='1' ";
            selectArgs = new String[]{lDate};
        } else {
            String sDate = sy + "-" + sm + "-" + sd1;
            selectMan = " solar_date = ? ";
            selectArgs = new String[]{sDate};
        }
        Cursor cur = getDatabase().rawQuery(" SELECT * FROM manse WHERE " + selectMan, selectArgs);
        if (cur != null) {
            int col0 = cur.getColumnIndex("num");
            int col1 = cur.getColumnIndex("solar_date");
            int col2 = cur.getColumnIndex("lunar_date");
            int col3 = cur.getColumnIndex("ganji");
            int col4 = cur.getColumnIndex("month_24");
            int col5 = cur.getColumnIndex("lunar_yun");
            int col6 = cur.getColumnIndex("yunju");
            int col7 = cur.getColumnIndex("wolju");
            int col8 = cur.getColumnIndex("ilju");

            // Only the first matching row is read. With no match, the fields keep the values from
            // the previous call, or null on the first call, and getUnse then fails when it parses
            // manseNum.
            if (cur.moveToFirst()) {
                manseNum = cur.getString(col0);
                solarDate = cur.getString(col1);
                lunarDate = cur.getString(col2);
                solarDateCopy = cur.getString(col1);
                lunarDateCopy = cur.getString(col2);
                lunarDateCopy2 = cur.getString(col2);
                ganji = cur.getString(col3);
                month24 = cur.getString(col4);
                lunarYun = cur.getString(col5);
                this.yunju = cur.getString(col6);
                wolju = cur.getString(col7);
                ilju = cur.getString(col8);
            }
            cur.close();
        }
    }

    /**
     * Rows are ordered by ucc_month as a number and fill slots in that order. Fewer than 12 rows
     * leave trailing nulls, and more than 12 overflow the array.
     */
    public String[] FnGetMonthUnseData(String s_idx) {
        String[] result = new String[12];
        String strQuery = " SELECT ucc_month, ucc_monthunse FROM ucc_month_unse WHERE ucc_idx=? ORDER BY cast(ucc_month as integer) ASC ";
        Cursor cur = getDatabase().rawQuery(strQuery, new String[]{String.valueOf(s_idx)});
        if (cur != null) {
            int col1 = cur.getColumnIndex("ucc_monthunse");
            int i = 0;
            while (cur.moveToNext()) {
                result[i] = cur.getString(col1);
                i++;
            }
            cur.close();
        }
        return result;
    }

    /**
     * The result order differs from the column order of the SELECT. It is saju, chongun, then
     * month-and-text pairs for ejung, jemul, job and health, then luck and notice; with no row,
     * all 12 slots stay null.
     */
    public String[] FnGetUnseData(String s_idx) {
        String[] res = new String[12];
        String strQuery = " SELECT ucc_saju, ucc_chongun, ucc_ejung, ucc_jemul, ucc_job, ucc_health, ucc_notice, ucc_job, ucc_luck, ejung_month, jemulmonth, jobmonth, healthmonth FROM unsedata WHERE ucc_idx=? ";
        Cursor cur = getDatabase().rawQuery(strQuery, new String[]{String.valueOf(s_idx)});
        if (cur != null) {
            int col1 = cur.getColumnIndex("ucc_saju");
            int col2 = cur.getColumnIndex("ucc_chongun");

            int col4 = cur.getColumnIndex("ejung_month");
            int col5 = cur.getColumnIndex("ucc_ejung");
            int col6 = cur.getColumnIndex("jemulmonth");
            int col7 = cur.getColumnIndex("ucc_jemul");
            int col8 = cur.getColumnIndex("jobmonth");
            int col9 = cur.getColumnIndex("ucc_job");
            int col10 = cur.getColumnIndex("healthmonth");
            int col11 = cur.getColumnIndex("ucc_health");
            int col12 = cur.getColumnIndex("ucc_luck");
            int col13 = cur.getColumnIndex("ucc_notice");

            if (cur.moveToFirst()) {
                res[0] = cur.getString(col1);
                res[1] = cur.getString(col2);
                res[2] = cur.getString(col4);
                res[3] = cur.getString(col5);
                res[4] = cur.getString(col6);
                res[5] = cur.getString(col7);
                res[6] = cur.getString(col8);
                res[7] = cur.getString(col9);
                res[8] = cur.getString(col10);
                res[9] = cur.getString(col11);
                res[10] = cur.getString(col12);
                res[11] = cur.getString(col13);
            }
            cur.close();
        }
        return res;
    }

    /**
     * f_hour and f_min are padded to two digits behind a leading "1", so 9:05 becomes 10905.
     */
    public TojeongBigyeolLemon getUnse(ManseUser info) {

        loadManseRecord(info);

        String h = info.getF_hour();
        String m = info.getF_min();

        int youn_r = 0;
        String tmp = "1";
        tmp += (h.length() < 2) ? "0" + h : h;
        tmp += (m.length() < 2) ? "0" + m : m;
        int n = Integer.parseInt(tmp);
        int date = Integer.parseInt(tmp);

        // Calendar numbers 19803 to 22501 bucket the time by two-hour bins ending on odd hours
        // (10905 falls in 09:00 to 11:00, giving 5). Other numbers use bins ending at half past,
        // where 10905 gives 4.
        if (Integer.parseInt(this.manseNum) >= 19803 && Integer.parseInt(this.manseNum) <= 22501) {
            if (date >= 10000 && date <= 10100) {
                youn_r = 0;
            } else if (date > 10100 && date <= 10300) {
                youn_r = 1;
            } else if (date > 10300 && date <= 10500) {
                youn_r = 2;
            } else if (date > 10500 && date <= 10700) {
                youn_r = 3;
            } else if (date > 10700 && date <= 10900) {
                youn_r = 4;
            } else if (date > 10900 && date <= 11100) {
                youn_r = 5;
            } else if (date > 11100 && date <= 11300) {
                youn_r = 6;
            } else if (date > 11300 && date <= 11500) {
                youn_r = 7;
            } else if (date > 11500 && date <= 11700) {
                youn_r = 8;
            } else if (date > 11700 && date <= 11900) {
                youn_r = 9;
            } else if (date > 11900 && date <= 12100) {
                youn_r = 10;
            } else if (date > 12100 && date <= 12300) {
                youn_r = 11;
            } else if (date > 12300 && date <= 12400) {
                // The last bin keeps youn_r at 0 and moves to the next calendar row by num, so the
                // lunar date read below is the following day's.
                Cursor cur = getDatabase().rawQuery(" SELECT * FROM manse WHERE num='" + (Integer.parseInt(this.manseNum) + 1) + "'", null);
                if (cur != null) {
                    int col0 = cur.getColumnIndex("num");
                    int col2 = cur.getColumnIndex("lunar_date");
                    int col3 = cur.getColumnIndex("solar_date");
                    if (cur.moveToFirst()) {
                        this.manseNum = cur.getString(col0);
                        this.lunarDateCopy = cur.getString(col2);
                        this.solarDateCopy = cur.getString(col3);
                    }
                }
                cur.close();
            }
        } else {
            // In this branch 24:00 (12400) falls in no bin and keeps youn_r at 0 without moving to
            // the next row, unlike the branch above.
            if (n >= 10000 && n < 10130) {
                youn_r = 0;
            } else if (n >= 10130 && n < 10330) {
                youn_r = 1;
            } else if (n >= 10330 && n < 10530) {
                youn_r = 2;
            } else if (n >= 10530 && n < 10730) {
                youn_r = 3;
            } else if (n >= 10730 && n < 10930) {
                youn_r = 4;
            } else if (n >= 10930 && n < 11130) {
                youn_r = 5;
            } else if (n >= 11130 && n < 11330) {
                youn_r = 6;
            } else if (n >= 11330 && n < 11530) {
                youn_r = 7;
            } else if (n >= 11530 && n < 11730) {
                youn_r = 8;
            } else if (n >= 11730 && n < 11930) {
                youn_r = 9;
            } else if (n >= 11930 && n < 12130) {
                youn_r = 10;
            } else if (n >= 12130 && n < 12330) {
                youn_r = 11;
            } else if (n >= 12330 && n < 12400) {
                Cursor cur = getDatabase().rawQuery(" SELECT * FROM manse WHERE num='" + (Integer.parseInt(this.manseNum) + 1) + "'", null);
                if (cur != null) {
                    int col0 = cur.getColumnIndex("num");
                    int col2 = cur.getColumnIndex("lunar_date");
                    int col3 = cur.getColumnIndex("solar_date");
                    if (cur.moveToFirst()) {
                        this.manseNum = cur.getString(col0);
                        this.lunarDateCopy = cur.getString(col2);
                        this.solarDateCopy = cur.getString(col3);
                    }
                }
                cur.close();
            }
        }

        String s_n = ganji.substring(0, 1);
        if (s_n.equals("갑")) {
            this.stemIndex = 0;
        } else if (s_n.equals("을")) {
            this.stemIndex = 1;
        } else if (s_n.equals("병")) {
            this.stemIndex = 2;
        } else if (s_n.equals("정")) {
            this.stemIndex = 3;
        } else if (s_n.equals("무")) {
            this.stemIndex = 4;
        } else if (s_n.equals("기")) {
            this.stemIndex = 5;
        } else if (s_n.equals("경")) {
            this.stemIndex = 6;
        } else if (s_n.equals("신")) {
            this.stemIndex = 7;
        } else if (s_n.equals("임")) {
            this.stemIndex = 8;
        } else if (s_n.equals("계")) {
            this.stemIndex = 9;
        }

        // Stored manse dates are split on "-", unlike the compact form that setDateSplit expects.
        String[] sd = lunarDateCopy.split("-");
        String ly = sd[0];
        String lm = sd[1];
        String ld = sd[2];

        // Worked example: lunar 1990-03-17 at 09:05 in the first range gives youn_r 5 and myear 7.
        // calcMonthBranch("03", 6) gives 12, which stays 12 after the wrap. lookupJamiCode(12, 7)
        // returns 5, calcMonthNumber("17", 5) returns 3, and the decrements give mwolgun 11 and
        // mjami 2.
        int myear = calcYearStem(ly);
        int mwolgun = calcMonthBranch(lm, youn_r + 1) % 12;
        if (mwolgun == 0) {
            mwolgun = 12;
        }
        int mjami = calcMonthNumber(ld, lookupJamiCode(mwolgun, myear));
        // Both values drop from 1-12 to 0-11 to match the jami and myunggung columns.
        mwolgun--;
        mjami--;

        String sa_list = "";
        String sa_list4 = "";
        String sa_list9 = "", irum = "", saju_e = "";
        String sa_list6 = "", sa_d = "";

        // saju_e is returned with CRLF pairs turned into LF under the alias saju_ee. Without a
        // matching row, the locals stay empty, and buildBarText then throws on substring.
        Cursor cur = getDatabase().rawQuery(" SELECT *, replace(saju_e, '\r\n', '\n') as saju_ee FROM jami_sangbi3 WHERE jami='" + mjami + "' and myunggung='" + mwolgun + "' ", null);
        if (cur != null) {
            int col1 = cur.getColumnIndex("saju_l");
            int col2 = cur.getColumnIndex("saju_n");
            int col3 = cur.getColumnIndex("saju_d");
            int col4 = cur.getColumnIndex("saju_ee");
            int col5 = cur.getColumnIndex("saju4");
            int col6 = cur.getColumnIndex("percent_bar9");
            int col7 = cur.getColumnIndex("percent_bar6");

            if (cur.moveToFirst()) {
                sa_list = cur.getString(col1);
                irum = cur.getString(col2);
                sa_d = cur.getString(col3);
                saju_e = cur.getString(col4);
                sa_list4 = cur.getString(col5);
                sa_list9 = cur.getString(col6);
                sa_list6 = cur.getString(col7);
            }
            cur.close();
        }

        Cursor card = getDatabase().rawQuery(" SELECT * FROM jami_rich2 WHERE jami='" + mjami + "' and myunggung='" + mwolgun + "' ", null);
        if (card != null) {
            int col1 = card.getColumnIndex("saju_c");
            int col2 = card.getColumnIndex("saju_b");
            int col3 = card.getColumnIndex("saju_f");
            if (card.moveToFirst()) {
                richList[0] = card.getString(col1);
                // With no jami_rich2 row, richList keeps whatever an earlier call stored.
                richList[1] = "☞저축과 재테크 지침 <br><br>" + card.getString(col2) + "<br><br>";
                richList[1] += "☞투자 지침 <br><br>" + card.getString(col3);
            }
            card.close();
        }

        sajuList[0] = sa_list;
        sajuList[1] = irum;

        descriptionList[0] = sa_d;
        descriptionList[1] = saju_e;

        barList[0] = sa_list4;
        barList[1] = buildBarText(sa_list6, sa_list9, info);

        return new TojeongBigyeolLemon(descriptionList, barList, sajuList, richList);
    }

    /**
     * Expects at least six characters in the form yyyyMMdd: the first four are the year, the next
     * two the month and the rest the day; a shorter string throws.
     */
    public String[] setDateSplit(String _Date) {
        String texts[] = new String[3];
        texts[0] = _Date.substring(0, 4);
        texts[1] = _Date.substring(4, 6);
        texts[2] = _Date.substring(6);
        return texts;
    }
}
