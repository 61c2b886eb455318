/*
 * Tests ManseQuery's lookups in the installed almanac table by solar date, lunar date and leap
 * flag, plus one SajuTextRepository text lookup. pillars() joins a Manse row's solar key, lunar
 * date and the stem-plus-branch codes of year, month and day into one string, so a single
 * comparison checks the whole row. installDatabase is public because SajuCalculationsTest reuses
 * it as its setup.
 */
package com.evreza.almanac;

import static org.junit.Assert.assertEquals;


import com.evreza.TestState;
import com.evreza.core.DatabaseInitializer;
import com.evreza.fortune.models.Manse;
import com.evreza.fortune.models.ManseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManseQueryTest {

    @Before
    public void installDatabase() {
        TestState.reset();
        new DatabaseInitializer(RuntimeEnvironment.getApplication(), null);
    }

    private static String pillars(Manse m) {
        return m.getNo() + " " + m.getUmdate() + " " + m.getYearH() + m.getYearE() + " " + m.getMonthH() + m.getMonthE() + " " + m.getDayH() + m.getDayE();
    }

    @Test
    public void solarDateGivesItsLunarDateAndPillars() {
        // 2024-02-10 is 설날 (lunar 1-1), a 甲辰 day in the 甲辰 year's 丙寅 month
        assertEquals("20240210 20240101 A03 C01 A03", pillars(new ManseQuery().getManseData(2024, 2, 10, "solar", "0")));
    }

    @Test
    public void lunarDateOfALeapMonthPicksTheLeapDayByYoun() {
        // 2023 has a leap 2nd month: lunar 2-1 is 2023-02-20 (己酉), leap 2-1 is 2023-03-22 (己卯)
        ManseQuery query = new ManseQuery();
        // The last argument is the leap flag: "0" picks ordinary lunar 2-1 and "1" picks leap 2-1,
        // which is a different solar day with different month and day pillars.
        assertEquals("20230220 20230201 J02 A01 F08", pillars(query.getManseData(2023, 2, 1, "lunar", "0")));
        assertEquals("20230322 20230201 J02 B02 F02", pillars(query.getManseData(2023, 2, 1, "lunar", "1")));
        // checkLeapYear takes the formatted solar date and answers "1" only for a day inside a
        // leap lunar month.
        assertEquals("1", query.checkLeapYear("2023년 03월 22일"));
        assertEquals("0", query.checkLeapYear("2023년 02월 20일"));
    }

    @Test
    public void yearAndMonthPillarsChangeAtIpchunNotAtTheLunarNewYear() {
        // 입춘 2024 fell on 02-04 (17:27 KST): 02-03 is still 癸卯 year, 乙丑 month
        ManseQuery query = new ManseQuery();
        // Both days are in lunar month 12, yet the year code goes from J02 to A03 and the month
        // code from B12 to C01 between them, so the pillars do not follow the lunar month.
        assertEquals("20240203 20231224 J02 B12 D08", pillars(query.getManseData(2024, 2, 3, "solar", "0")));
        assertEquals("20240204 20231225 A03 C01 E09", pillars(query.getManseData(2024, 2, 4, "solar", "0")));
    }

    @Test
    public void ohangTextComesFromTheRowOfTheDayStemAndSex() {
        // The user row is built directly, without the almanac, so only its day stem and sex feed
        // the lookup.
        ManseUser woman = new ManseUser(1, "김", "19900101", "1230", "solar", "0", "F", "1990", "1", "1", "12", "30",
                "F", "06", "B", "12", "C", "08", "", "19891205", "19900101", 1);
        // The result names a column, a table and a key, so one comparison checks every choice the
        // lookup made.
        assertEquals("S081 DB_data_w 3", new SajuTextRepository().getS081(woman));
    }
}
