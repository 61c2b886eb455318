/*
 * Tests FortuneFacade's saju calculations on users built from the installed almanac: the
 * four-pillar chart, the scored analysis, biorhythms, text lookups, the decade fortune and
 * compatibility. user() builds a ManseUser from the almanac row of a solar date and also stores it
 * in AppPreferences as the session user. DecadeFortuneQuery receives only a context and reads that
 * session user, so user() must run before it. pillars() lists hour, day, month and year, and
 * daeun() gives the start age followed by the eight decade pairs.
 */
package com.evreza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.evreza.TestState;
import com.evreza.almanac.DecadeFortuneQuery;
import com.evreza.almanac.ManseQuery;
import com.evreza.almanac.ManseQueryTest;
import com.evreza.fortune.models.Manse;
import com.evreza.fortune.models.ManseUser;
import com.evreza.fortune.models.SajuBunsuk;
import com.evreza.fortune.models.SajuMeongSik;
import com.evreza.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SajuCalculationsTest {

    private FortuneFacade facade;

    @Before
    public void setUp() throws Exception {
        // Reuses ManseQueryTest's setup, which resets shared state and installs the database.
        new ManseQueryTest().installDatabase();
        facade = FortuneFacade.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A user born on that solar day, as ManseUserRepository stores one, made the session user. */
    private static ManseUser user(String solarDate, String hour, String min, String sex) {
        // solarDate is split as yyyy, MM and dd.
        Manse m = new ManseQuery().getManseData(Integer.parseInt(solarDate.substring(0, 4)), Integer.parseInt(solarDate.substring(4, 6)),
                Integer.parseInt(solarDate.substring(6)), "solar", "0");
        // The time is kept both joined (hour + min, such as "1200") and as separate hour and
        // minute fields.
        ManseUser user = new ManseUser(1, "홍길동", solarDate, hour + min, "solar", "0", sex, solarDate.substring(0, 4),
                solarDate.substring(4, 6), solarDate.substring(6), hour, min, m.getYearH(), m.getYearE(), m.getMonthH(), m.getMonthE(),
                m.getDayH(), m.getDayE(), "", m.getUmdate(), m.getNo(), 1);
        // Stored as the session user, which lookups that read preferences need.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserData(user);
        return user;
    }

    private static String pillars(SajuMeongSik s) {
        return s.hourCheonGan.getHanza() + s.hourJiji.getHanza() + " " + s.dayCheonGan.getHanza() + s.dayJiji.getHanza() + " "
                + s.monthCheonGan.getHanza() + s.monthJiji.getHanza() + " " + s.yearCheonGan.getHanza() + s.yearJiji.getHanza();
    }

    private static String daeun(SajuMeongSik s) {
        // The expected strings start with the age, such as "8", so getAgeStart is passed as text;
        // a plain int here would only set the builder's capacity.
        StringBuilder b = new StringBuilder(s.daeunArray[0].getAgeStart());
        for (SajuMeongSik.DaeUn d : s.daeunArray) b.append(' ').append(d.getHanzaPair()[0]).append(d.getHanzaPair()[1]);
        return b.toString();
    }

    @Test
    public void meongSikOfAKnownBirth() {
        // 2024-02-10 (설날) is a 甲辰 day of the 丙寅 month of the 甲辰 year; noon is the 午 hour, 庚午 on a 甲 day
        SajuMeongSik s = facade.getSajuMeongSik(user("20240210", "12", "00", "M"));
        // Order is hour, day, month and year pillar.
        assertEquals("庚午 甲辰 丙寅 甲辰", pillars(s));
        assertEquals("+금 +목 +화 +목", s.hourCheonGan.getOhang() + " " + s.dayCheonGan.getOhang() + " " + s.monthCheonGan.getOhang() + " " + s.yearCheonGan.getOhang());
        assertEquals("편관 식신 비견", s.hourCheonGan.getJijanggan() + " " + s.monthCheonGan.getJijanggan() + " " + s.yearCheonGan.getJijanggan());
        assertEquals("상관 편재 비견", s.hourJiji.getJijanggan() + " " + s.dayJiji.getJijanggan() + " " + s.monthJiji.getJijanggan());
        assertEquals("丙 己 丁", s.hourJijanggan.getTop() + " " + s.hourJijanggan.getMiddle() + " " + s.hourJijanggan.getBottom());
        // Element counts over the eight characters add up to 8: 3 + 2 + 2 + 1 + 0.
        assertEquals("[3, 2, 2, 1, 0]", Arrays.toString(new int[] { s.ohang.getTree(), s.ohang.getFire(), s.ohang.getSoil(), s.ohang.getIron(), s.ohang.getWater() }));
        assertEquals("사 쇠 건록 쇠", s.sip2Unsung.getHour() + " " + s.sip2Unsung.getDay() + " " + s.sip2Unsung.getMonth() + " " + s.sip2Unsung.getYear());
        assertEquals("寅卯 寅卯", s.gongMang.getDay() + " " + s.gongMang.getYear());
        assertEquals("[화개살, 백호대살]", Arrays.toString(s.guiSal.getYears()));
        assertEquals("[재살] [화개살, 백호대살] [역마살]", Arrays.toString(s.guiSal.getHours()) + " " + Arrays.toString(s.guiSal.getDays()) + " " + Arrays.toString(s.guiSal.getMonthes()));
    }

    @Test
    public void yearAndMonthTurnAtTheIpchunTimeOfTheBirthDay() {
        // 입춘 2024 came on 02-04 at 17:27 KST, a 戊戌 day
        assertEquals("庚申 戊戌 乙丑 癸卯", pillars(facade.getSajuMeongSik(user("20240204", "17", "00", "M"))));
        // At 17:00 the year and month are still 癸卯 and 乙丑, while at 17:30 they are 甲辰 and 丙寅. The
        // hour pillar also moves from 申 to 酉 because hours change on the half hour.
        assertEquals("辛酉 戊戌 丙寅 甲辰", pillars(facade.getSajuMeongSik(user("20240204", "17", "30", "M"))));
    }

    @Test
    public void birthAt2330IsTheRatHourOfTheSameDay() {
        // as FortuneDao.setSajujowha counts it: 子 from 23:30, its stem from the same day's stem (甲 day: 甲子)
        assertEquals("甲子 甲辰 丙寅 甲辰", pillars(facade.getSajuMeongSik(user("20240210", "23", "30", "M"))));
        // 01:29 is still the 子 hour and 01:30 starts 丑, again a half-hour boundary.
        assertEquals("甲子 甲辰 丙寅 甲辰", pillars(facade.getSajuMeongSik(user("20240210", "01", "29", "M"))));
        assertEquals("乙丑 甲辰 丙寅 甲辰", pillars(facade.getSajuMeongSik(user("20240210", "01", "30", "M"))));
    }

    @Test
    public void daeunRunsForwardForAYangYearManAndBackwardForAYangYearWoman() {
        // 甲辰 year; the next 節 (경칩, 03-05) is 24 days away, the last (입춘, 02-04) 6 days back
        assertEquals("8 丁卯 戊辰 己巳 庚午 辛未 壬申 癸酉 甲戌", daeun(facade.getSajuMeongSik(user("20240210", "12", "00", "M"))));
        // The start age is the day count divided by three: 24 / 3 = 8 going forward from the 丙寅
        // month (丁卯 first), and 6 / 3 = 2 going backward (乙丑 first).
        assertEquals("2 乙丑 甲子 癸亥 壬戌 辛酉 庚申 己未 戊午", daeun(facade.getSajuMeongSik(user("20240210", "12", "00", "F"))));
    }

    @Test
    public void sajuBunsukScoresTheSixDaeunPeriods() {
        SajuBunsuk b = facade.getSajuBunsuk(user("20240210", "12", "00", "M"));
        // The total score must lie in 1 to 99, and each of the six period scores in 30 to 99.
        assertTrue(b.getSajuPoint() > 0 && b.getSajuPoint() <= 99);
        assertTrue(b.getSajuMessage().startsWith("홍길동님의 사주는 "));
        assertEquals(6, b.getLifeFlowPoints().length);
        for (int p : b.getLifeFlowPoints()) assertTrue(p >= 30 && p <= 99);
        // The first samjae entry reads as a four-digit year with 년, then an age with 세.
        assertTrue(b.getSamjaes()[0].matches("\\d{4}년 \\d+세"));
    }

    @Test
    public void sajuBunsukComparesAnUnpaddedBirthTimeWithTheJeolipTime() {
        // 입춘 2024-02-04 17:27: 18:05, stored as "18" and "5", is in the 甲辰 year and 丙寅 month as 18:30 is
        assertEquals(Arrays.toString(facade.getSajuBunsuk(user("20240204", "18", "30", "M")).getLifeFlowPoints()),
                Arrays.toString(facade.getSajuBunsuk(user("20240204", "18", "5", "M")).getLifeFlowPoints()));
    }

    @Test
    public void biorhythmAtBirthAndAtAQuarterOfTheEmotionCycle() {
        // Birth dates are formatted as yyyyMMdd, the form user() splits.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        Object[] today = facade.getBiorhythms(user(day.format(new Date()), "12", "00", "M"));
        // Born today, all three sine curves are at zero, and the text flags the day as 위험일.
        assertEquals("[0.0, 0.0, 0.0]", Arrays.toString((float[]) today[1]));
        assertTrue(((String) today[0]).contains("위험일"));
        float[] quarter = (float[]) facade.getBiorhythms(user(day.format(new Date(System.currentTimeMillis() - 7 * 86400000L)), "12", "00", "M"))[1];
        // Seven days old, index 1 is at its peak of 100, which fits a 28-day cycle (7 / 28 is a
        // quarter turn). Indexes 0 and 2 follow 23- and 33-day cycles.
        assertEquals(100f, quarter[1], 0.01f);
        assertEquals(Math.sin(2 * Math.PI * 7 / 23) * 100, quarter[0], 0.01);
        assertEquals(Math.sin(2 * Math.PI * 7 / 33) * 100, quarter[2], 0.01);
    }

    @Test
    public void dangSajuAndLifeExplanationTextsComeFromTheRowsTheirKeysPick() {
        // lunar 1989-12-05 at 12:30: 己巳 year (천문성), month 12 -> 천간성, day 5 -> 천고성, 午 hour -> 천권성
        ManseUser u = user("19900101", "12", "30", "F");
        // Each of the four texts is picked by its own key from the lunar birth data.
        assertEquals("[S128 DB_data 천문성, S130 DB_data 천간성, S131 DB_data 천고성, S132 DB_data 천권성]", Arrays.toString(facade.getDangSajuTotal(u)));
        // 1990-01-01 is a 丙寅 day: C01
        assertEquals("[S048 DB_data C01, S049 DB_data C01, S050 DB_data C01]", Arrays.toString(facade.getLifeExplanationCharacter(u)));
        // Only the third money text is checked, and only for being non-empty.
        assertFalse(facade.getLifeExplanationMoney(u)[2].isEmpty());
    }

    @Test
    public void decadeFortuneRowFiveReachesCodeNine() {
        user("20240210", "12", "00", "M");
        // entry 3 reads row 5 of the code table; its column 6 is 9, so saju_idx 10
        assertEquals("jami_yu_sungsang saju_a 10", new DecadeFortuneQuery(RuntimeEnvironment.getApplication()).getDecade(6)[3]);
    }

    @Test
    public void compatibilityShowsTheClubTextsCleaned() {
        // The Java "\\n" reaches SQLite as a backslash followed by n, which SQLite stores as it
        // is. The assertion below needs a real newline and "!" at the end, so the cleaning turns
        // that pair into a line break and strips the font tag.
        new BaseDao().getDatabase().execSQL("UPDATE club_dash SET saju_a = saju_a || '\\n<font color=0064cb>!</font>', saju_b = saju_b || '\\n<font color=0064cb>!</font>'");
        String club = facade.getTraditionalGunghap(user("19900101", "12", "30", "M"), user("19920305", "08", "10", "F")).getClubText1();
        // Passing club as the message prints the actual text when the check fails.
        assertTrue(club, club.startsWith("club_dash saju_") && club.endsWith("\n!"));
    }
}
