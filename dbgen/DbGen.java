/*
 * Generates a SQLite database file from computation alone. It writes to a temporary file and moves
 * that file over the output path only after everything is committed. main opens one connection,
 * kept in the static db field. calendar() and then content() create each table through table(),
 * which also prepares and registers the table's INSERT, and they queue rows through add(), so no
 * row reaches the file until main executes every registered batch and commits once. calendar()
 * turns solar-term moments from the sun's longitude and ICU lunar dates into per-day rows, and it
 * fills lunar2023, which content() later reads for tojung_day, so the two must run in that order.
 */
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneRules;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the app's bundled database, the asset evreza.mp3 (an SQLite file) that DatabaseInitializer
 * copies to evreza.db. The build runs it before the resource APK is packaged:
 *   java -cp "target/dbgen/*" dbgen/DbGen.java target/assets/evreza.mp3
 * The calendar tables are computed: lunar dates from ICU's Korean lunisolar calendar (calendar=dangi),
 * the year, month and day pillars, and the 24 solar terms from the sun's apparent longitude in Korean
 * standard time. The content tables get one row for every key that the app's code can compute, with
 * a plain text naming the table, the column and the key, and numbers where the code parses them.
 */
public class DbGen {
    /**
     * Indexed 0..9 and 0..11 in cycle order; a 60-cycle pillar index p stands for stem p % 10 and
     * branch p % 12, as hanja() reads them.
     */
    static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    /**
     * Same order as STEMS and BRANCHES, so one index reads both scripts; manse.ganji is built from
     * these.
     */
    static final String STEMS_KO = "갑을병정무기경신임계", BRANCHES_KO = "자축인묘진사오미신유술해";
    /**
     * Letter codes of the stems in STEMS order, e.g. index 2 (丙) is "C"; stemCode reduces its
     * argument modulo 10 first.
     */
    static final String STEM_CODES = "ABCDEFGHIJ";
    /** The 24 solar terms from 소한 (285°) on, 15° apart; the even ones are the 節 that start a month. */
    static final String[] TERMS = {"소한", "대한", "입춘", "우수", "경칩", "춘분", "청명", "곡우", "입하", "소만", "망종", "하지",
            "소서", "대서", "입추", "처서", "백로", "추분", "한로", "상강", "입동", "소설", "대설", "동지"};
    /**
     * Keyed by the solar month and day as MMdd; a matching day gets that name in
     * mansedata.holiday.
     */
    static final Map<String, String> SOLAR_HOLIDAYS = Map.of("0101", "신정", "0301", "삼일절", "0505", "어린이날", "0606", "현충일",
            "0815", "광복절", "1003", "개천절", "1009", "한글날", "1225", "성탄절");
    /**
     * Keyed by lunar MMdd and matched only in non-leap months; the day before lunar 0101 is marked
     * 설날 separately in calendar().
     */
    static final Map<String, String> LUNAR_HOLIDAYS = Map.of("0101", "설날", "0102", "설날", "0408", "부처님오신날",
            "0814", "추석", "0815", "추석", "0816", "추석");
    /**
     * Indexed by the value of sibsin(), 0..9: even for the day stem's own polarity, odd for the
     * other; SIBSIN_POINT holds each one's score at the same index.
     */
    static final String[] SIBSIN = {"비견", "겁재", "식신", "상관", "편재", "정재", "편관", "정관", "편인", "정인"};
    static final int[] SIBSIN_POINT = {5, 3, 7, 4, 6, 8, 3, 8, 4, 7};
    /**
     * Indexed by unsung(), which counts 0 at the stem's 장생 branch; UNSUNG_POINT holds the score at
     * the same index, peaking at 10 for 제왕.
     */
    static final String[] UNSUNG = {"장생", "목욕", "관대", "건록", "제왕", "쇠", "병", "사", "묘", "절", "태", "양"};
    static final int[] UNSUNG_POINT = {8, 4, 7, 9, 10, 5, 3, 2, 3, 1, 4, 6};
    /** Points of the five relations: the same element, one it feeds, one it rules, one that rules it, one that feeds it. */
    static final int[] RELATION_POINT = {5, 6, 7, 4, 8};
    /** The main hidden stem of 子..亥, and the branch where each stem 甲..癸 is born (장생). */
    static final int[] BRANCH_STEM = {9, 5, 0, 1, 4, 2, 3, 5, 6, 7, 4, 8}, BIRTH = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};
    /** 선천수 of the stems and branches. */
    static final int[] STEM_NUMBER = {9, 8, 7, 6, 5, 9, 8, 7, 6, 5}, BRANCH_NUMBER = {9, 8, 7, 6, 5, 4, 9, 8, 7, 6, 5, 4};
    /**
     * Twelve key values for the 당사주 text tables, used in this order.
     */
    static final String[] STARS = {"천귀성", "천액성", "천권성", "천파성", "천간성", "천문성", "천복성", "천역성", "천고성", "천인성", "천예성", "천수성"};

    /**
     * Opened by main and shared by table(), add() and the index statements; its auto-commit is
     * off, so everything written through it lands in one transaction.
     */
    static Connection db;
    /**
     * Filled by table() in creation order; main runs executeBatch on each only after calendar()
     * and content() have queued every row.
     */
    static final List<PreparedStatement> inserts = new ArrayList<>();
    /** The 60-cycle day index of each day of lunar 2023's months 1..12 (not leap), for tojung_day. */
    static final int[] lunar2023 = new int[13];

    /**
     * Rebuilds the database only when needed, into a temporary file that replaces the output in
     * one move at the end, so a run that throws leaves any earlier output untouched.
     */
    public static void main(String[] args) throws Exception {
        // The output path comes from the first argument; the source path is relative to the
        // working directory, so the build has to run from the directory that holds dbgen.
        File out = new File(args[0]), source = new File("dbgen/DbGen.java");
        // Skips all work when the output is newer than this source file, so edits to the generator
        // trigger a rebuild and unchanged builds do not.
        if (out.exists() && out.lastModified() > source.lastModified()) return;
        // getAbsoluteFile gives a bare file name a parent directory to create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        File tmp = new File(out.getPath() + ".tmp");
        // A leftover temporary file from an interrupted run would make the CREATE TABLE statements
        // fail on existing tables, so it is removed first.
        tmp.delete();
        db = DriverManager.getConnection("jdbc:sqlite:" + tmp.getPath());
        // With auto-commit off, the batched inserts and the table definitions all go in the single
        // commit below.
        db.setAutoCommit(false);
        calendar();
        content();
        // Batches run in the order table() registered them; a batch whose values don't fit its
        // table throws here, before the commit and the move.
        for (PreparedStatement ps : inserts) ps.executeBatch();
        db.commit();
        db.close();
        // REPLACE_EXISTING lets the move overwrite an older database at the output path.
        Files.move(tmp.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    // ---------------------------------------------------------------- the calendar

    /** VSOP87 series L0..L3 of the earth's heliocentric longitude, truncated: amplitude (1e-8 rad), phase, frequency (rad per millennium). */
    static final double[][][] VSOP = {
            {{175347046, 0, 0}, {3341656, 4.6692568, 6283.07585}, {34894, 4.6261, 12566.1517}, {3497, 2.7441, 5753.3849},
                    {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715}, {2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097},
                    {1324, 0.7425, 11506.7698}, {1273, 2.0371, 529.691}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
                    {902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694}, {753, 2.533, 5507.553}, {505, 4.583, 18849.228},
                    {492, 4.205, 775.523}, {357, 2.92, 0.067}, {317, 5.849, 11790.629}, {284, 1.899, 796.298}, {271, 0.315, 10977.079},
                    {243, 0.345, 5486.778}, {206, 4.806, 2544.314}, {205, 1.869, 5573.143}, {202, 2.458, 6069.777}, {156, 0.833, 213.299},
                    {132, 3.411, 2942.463}, {126, 1.083, 20.775}, {115, 0.645, 0.98}, {103, 0.636, 4694.003}, {102, 0.976, 15720.839},
                    {102, 4.267, 7.114}, {99, 6.21, 2146.17}, {98, 0.68, 155.42}, {86, 5.98, 161000.69}, {85, 1.3, 6275.96},
                    {85, 3.67, 71430.7}, {80, 1.81, 17260.15}},
            {{628331966747.0, 0, 0}, {206059, 2.678235, 6283.07585}, {4303, 2.6351, 12566.1517}, {425, 1.59, 3.523}, {119, 5.796, 26.298},
                    {109, 2.966, 1577.344}, {93, 2.59, 18849.23}, {72, 1.14, 529.69}, {68, 1.87, 398.15}, {67, 4.41, 5507.55},
                    {59, 2.89, 5223.69}, {56, 2.17, 155.42}, {45, 0.4, 796.3}},
            {{52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152}},
            {{289, 5.844, 6283.076}}};

    /** Apparent geocentric longitude of the sun in degrees at Julian ephemeris day jd (Meeus, chapter 25, with truncated VSOP87). */
    static double sunLongitude(double jd) {
        // tau is Julian millennia from J2000.0, the time argument of the series.
        double tau = (jd - 2451545.0) / 365250, l = 0;
        for (int k = 0; k < VSOP.length; k++) {
            double sum = 0;
            // Each term contributes A cos(B + C tau), with A in units of 1e-8 radian.
            for (double[] term : VSOP[k]) sum += term[0] * Math.cos(term[1] + term[2] * tau);
            // The series combine as L0 + L1 tau + L2 tau^2 + L3 tau^3; the sum can span many full
            // turns, which the final normalisation removes.
            l += sum * Math.pow(tau, k);
        }
        // t is Julian centuries, and omega is the longitude of the moon's ascending node in
        // radians, which drives the main nutation term below.
        double t = tau * 10, omega = Math.toRadians(125.04452 - 1934.136261 * t);
        // Nutation in longitude in arcseconds from four periodic terms; it is converted to degrees
        // together with the other corrections.
        double nutation = -17.20 * Math.sin(omega) - 1.32 * Math.sin(Math.toRadians(2 * (280.4665 + 36000.7698 * t)))
                - 0.23 * Math.sin(Math.toRadians(2 * (218.3165 + 481267.8813 * t))) + 0.21 * Math.sin(2 * omega);
        // Adding 180° turns the earth's heliocentric longitude into the sun's geocentric one.
        double lon = Math.toDegrees(l / 1e8) + 180 + (nutation - 0.09033 - 20.4898) / 3600; // FK5 and aberration in arcseconds
        // Java's % keeps the sign of a negative dividend, so adding 360 and taking % again yields
        // a value in [0, 360).
        return (lon % 360 + 360) % 360;
    }

    /** The moment at which the sun reaches the longitude, searched from the Julian day jd nearby. */
    static Instant termMoment(double longitude, double jd) {
        // Six correction steps each move jd by the remaining angle times 365.2422/360 days per
        // degree. The +540, % 360, -180 wraps the difference into [-180, 180), so each step takes
        // the short way round. Example: a target of 285 and a current longitude of 284 give (1 +
        // 540) % 360 - 180 = 1°, a step of about 1.01 days.
        for (int i = 0; i < 6; i++) jd += ((longitude - sunLongitude(jd) + 540) % 360 - 180) * 365.2422 / 360;
        // t counts years from 1950. At J2000 (t = 50), deltaT is 29 + 33.5 + 1.5 = 64 seconds,
        // which is subtracted to move from ephemeris time to universal time.
        double t = (jd - 2451545.0) / 365.25 + 50, deltaT = 29 + 0.67 * t + 0.0006 * t * t; // TT - UT in seconds
        // 2440587.5 is the Julian day of the Unix epoch, so the difference in days times
        // 86,400,000 gives epoch milliseconds.
        return Instant.ofEpochMilli(Math.round((jd - 2440587.5) * 86400000 - deltaT * 1000));
    }

    static String stemCode(int index) {
        // Reducing modulo 10 lets a 60-cycle pillar index be passed directly, e.g. 12 gives "C".
        return String.valueOf(STEM_CODES.charAt(index % 10));
    }

    /** Branch codes count from 寅: 寅 is "01", 子 "11", 丑 "12". */
    static String branchCode(int branch) {
        // Expects a branch index 0..11; e.g. 亥 (11) gives (11 + 10) % 12 + 1 = 10, "10".
        return String.format("%02d", (branch + 10) % 12 + 1);
    }

    static int branchOfCode(String code) {
        // Inverse of branchCode: "01" gives (1 + 1) % 12 = 2 (寅), and "11" gives 0 (子).
        return (Integer.parseInt(code) + 1) % 12;
    }

    static String hanja(int pillar) {
        // Stem and branch of a pillar index share parity, so p % 10 and p % 12 together name one
        // of the 60 pairs; 0 is 甲子 and 59 is 癸亥.
        return "" + STEMS.charAt(pillar % 10) + BRANCHES.charAt(pillar % 12);
    }

    /** mansedata and manse: one row per solar day 1900-01-01..2050-12-31; then lemontointerlife and tojung_choice_samje. */
    static void calendar() throws Exception {
        // Terms are placed with the standard offset in force at each moment, so daylight saving
        // never shifts a term's date or minute.
        ZoneRules seoul = ZoneId.of("Asia/Seoul").getRules();
        Map<LocalDate, Integer> termOfDay = new HashMap<>();
        Map<LocalDate, LocalDateTime> termTime = new HashMap<>();
        // A sorted map, so that floorEntry can find the latest 節 on or before any day.
        TreeMap<LocalDate, int[]> monthStart = new TreeMap<>(); // day of a 節 -> {pillar year, month 0 = 寅 .. 11 = 丑}
        // Starting at 1899 gives 1900-01-01 a preceding 節 (the 대설 of December 1899), and ending at
        // 2051 covers the last dates of 2050.
        for (int y = 1899; y <= 2051; y++) {
            for (int i = 0; i < 24; i++) {
                // Term i targets longitude 285 + 15i, wrapped, so i = 2 is 315° (입춘) and i = 23 is
                // 270° (동지). The search starts from January 6 plus 15.22 days per term, near the
                // expected date.
                Instant at = termMoment((285 + 15 * i) % 360, LocalDate.of(y, 1, 6).toEpochDay() + 2440587.5 + 15.22 * i);
                // Adding 30 seconds before truncation rounds the moment to the nearest minute
                // rather than down.
                LocalDateTime local = LocalDateTime.ofInstant(at.plusSeconds(30), seoul.getStandardOffset(at)).truncatedTo(ChronoUnit.MINUTES);
                termOfDay.put(local.toLocalDate(), i);
                termTime.put(local.toLocalDate(), local);
                // Only the even terms open a month. Month index (i / 2 + 11) % 12 makes 입춘 (i = 2)
                // month 0 (寅) and 소한 (i = 0) month 11 (丑). 소한 precedes 입춘, so its pillar year is
                // still the previous one, y - 1.
                if (i % 2 == 0) monthStart.put(local.toLocalDate(), new int[]{i == 0 ? y - 1 : y, (i / 2 + 11) % 12});
            }
        }
        LocalDate first = LocalDate.of(1900, 1, 1);
        // days counts the dates 1900-01-01 through 2050-12-31.
        int days = (int) (LocalDate.of(2051, 1, 1).toEpochDay() - first.toEpochDay());
        // One extra entry, for 2051-01-01, lets the 설날-eve check read lunar[n + 1] on the last
        // written day.
        int[][] lunar = new int[days + 1][];
        // GMT combined with the noon timestamp below makes the calendar's fields describe date d
        // itself, with no offset pushing it into a neighbouring day.
        Calendar dangi = Calendar.getInstance(TimeZone.GMT_ZONE, new ULocale("ko_KR@calendar=dangi"));
        for (int n = 0; n <= days; n++) {
            LocalDate d = first.plusDays(n);
            dangi.setTimeInMillis(d.toEpochDay() * 86400000L + 43200000L);
            // ICU's MONTH is zero-based; IS_LEAP_MONTH is 1 in a leap month and 0 otherwise.
            int month = dangi.get(Calendar.MONTH) + 1, leap = dangi.get(Calendar.IS_LEAP_MONTH);
            // The lunar year is derived from the solar one: a January or February day still in
            // lunar month 11 or 12 belongs to the previous lunar year.
            int year = d.getYear() - (month >= 11 && d.getMonthValue() <= 2 ? 1 : 0);
            // Layout of each entry: {lunar year, lunar month, lunar day, leap flag}.
            lunar[n] = new int[]{year, month, dangi.get(Calendar.DAY_OF_MONTH), leap};
            // Keeps the 60-cycle day index of the first day of each regular month of lunar 2023,
            // using the same day formula as the table loop, for content()'s tojung_day.
            if (year == 2023 && leap == 0 && lunar[n][2] == 1) lunar2023[month] = (10 + n) % 60;
        }
        // no holds the solar date as the integer yyyyMMdd; table() types any column without a
        // given type as TEXT.
        PreparedStatement mansedata = table("mansedata", "no INTEGER PRIMARY KEY, year_h, year_e, month_h, month_e, day_h, day_e, "
                + "number INTEGER, youn, umdate, jeolip, jeolgi, week, year_ganji, month_ganji, day_ganji, lunar_ganji, holiday");
        PreparedStatement manse = table("manse", "num INTEGER PRIMARY KEY, solar_date, lunar_date, lunar_yun, ganji, "
                + "yunju INTEGER, wolju INTEGER, ilju INTEGER, month_24, div_hour, div_minute");
        // Stops before index days, so the look-ahead entry is read but never written.
        for (int n = 0; n < days; n++) {
            LocalDate d = first.plusDays(n);
            int[] l = lunar[n];
            // The 節 day as a whole already belongs to the new month; the term's hour and minute do
            // not split the day.
            int[] start = monthStart.floorEntry(d).getValue();
            // Subtracting 4 aligns pillar year 1984 with index 0 (甲子), since 1980 mod 60 = 0. Day
            // index 10 (甲戌) is the pillar given to 1900-01-01, advancing by one each day.
            int year = Math.floorMod(start[0] - 4, 60), day = (10 + n) % 60;
            // The 寅 month's stem is twice the year stem plus 2, so a 甲 (0) year starts at 丙 (2)
            // and an 乙 (1) year at 戊 (4). The month branch is the month index shifted so that 0
            // becomes 寅 (2).
            int monthStem = (year % 10 * 2 + 2 + start[1]) % 10, monthBranch = (start[1] + 2) % 12;
            // 6s - 5b mod 60 is the pillar with stem s and branch b whenever s and b share parity;
            // e.g. 丙寅 (s = 2, b = 2) gives 12 - 10 = 2.
            int month = Math.floorMod(6 * monthStem - 5 * monthBranch, 60);
            Integer term = termOfDay.get(d);
            LocalDateTime time = termTime.get(d);
            // Empty unless a term falls on this day.
            String hhmm = time == null ? "" : String.format("%02d%02d", time.getHour(), time.getMinute());
            String solarMmdd = String.format("%02d%02d", d.getMonthValue(), d.getDayOfMonth()), lunarMmdd = String.format("%02d%02d", l[1], l[2]);
            List<String> marks = new ArrayList<>();
            if (SOLAR_HOLIDAYS.containsKey(solarMmdd)) marks.add(SOLAR_HOLIDAYS.get(solarMmdd));
            // Lunar holidays match only regular months, so a leap month repeating month 4 or 8
            // gets none.
            if (l[3] == 0 && LUNAR_HOLIDAYS.containsKey(lunarMmdd)) marks.add(LUNAR_HOLIDAYS.get(lunarMmdd));
            // Also marks the day before lunar 01-01 as 설날, giving three days together with 0101
            // and 0102.
            if (lunar[n + 1][1] == 1 && lunar[n + 1][2] == 1 && lunar[n + 1][3] == 0) marks.add("설날");
            // The term's name joins the holiday marks after any holiday names.
            if (term != null) marks.add(TERMS[term]);
            // mansedata columns, in order: stem and branch codes of the year, month and day
            // pillars; the 1-based day number; the leap flag; umdate as the lunar yyyyMMdd; jeolip
            // with the minute, on 節 days only; the term name on any term day; the weekday
            // (Sunday's 7 becomes index 0, 일); the three pillars in hanja; the lunar year's
            // pillar; and the marks joined by spaces.
            add(mansedata, Integer.parseInt(d.toString().replace("-", "")), stemCode(year), branchCode(year % 12),
                    stemCode(monthStem), branchCode(monthBranch), stemCode(day), branchCode(day % 12), n + 1, "" + l[3],
                    String.format("%04d%s", l[0], lunarMmdd), term != null && term % 2 == 0 ? hhmm : "", term == null ? "" : TERMS[term],
                    "" + "일월화수목금토".charAt(d.getDayOfWeek().getValue() % 7), hanja(year), hanja(month), hanja(day),
                    hanja(Math.floorMod(l[0] - 4, 60)), String.join(" ", marks));
            // manse stores the pillar indexes themselves (0..59) and the year pillar in Korean
            // reading. It stores the term's hour and minute on every term day, odd ones included,
            // unlike jeolip.
            add(manse, n + 1, d.toString(), String.format("%04d-%02d-%02d", l[0], l[1], l[2]), "" + l[3],
                    "" + STEMS_KO.charAt(year % 10) + BRANCHES_KO.charAt(year % 12), year, month, day,
                    term == null ? "" : TERMS[term], time == null ? "" : hhmm.substring(0, 2), time == null ? "" : hhmm.substring(2));
        }
        // Rows are still only batched at this point, so SQLite fills these indexes as main
        // executes the batches.
        db.createStatement().execute("CREATE INDEX mansedata_umdate ON mansedata (umdate)");
        db.createStatement().execute("CREATE INDEX mansedata_number ON mansedata (number)");
        db.createStatement().execute("CREATE INDEX manse_solar_date ON manse (solar_date)");
        db.createStatement().execute("CREATE INDEX manse_lunar_date ON manse (lunar_date)");

        PreparedStatement pillars = table("lemontointerlife", "lemon, inter_a, inter_b, change");
        // One row per pillar index, keyed "00".."59".
        for (int p = 0; p < 60; p++) add(pillars, String.format("%02d", p), stemCode(p), branchCode(p % 12), hanja(p));

        // 삼재: the three years from the branch opposite the birth of the year branch's triad, the next time they come
        PreparedStatement samje = table("tojung_choice_samje", "t_year_e, samyear1 INTEGER, samyear2 INTEGER, samyear3 INTEGER");
        // Depends on the year the build runs in, so the samje rows change from one year to the
        // next.
        int thisYear = LocalDate.now().getYear();
        for (int b = 0; b < 12; b++) {
            // The triad of branch b is b, b + 4 and b + 8; its birth branch is the member that is
            // 2 mod 3. E.g. for 子 (0), 0 and 4 fail, so it is 8 (申); for 午 (6), (6 + 4) % 3 is 1,
            // so it is (6 + 8) % 12 = 2 (寅).
            int birth = b % 3 == 2 ? b : (b + 4) % 3 == 2 ? (b + 4) % 12 : (b + 8) % 12;
            // Starting two years back also finds a run that began in either of the last two years.
            // Example: for 子, with birth 申 (8), the loop stops at the first year whose branch is
            // (8 + 6) % 12 = 2 (寅), that is, y - 4 ≡ 2 mod 12.
            int y = thisYear - 2;
            while (Math.floorMod(y - 4, 12) != (birth + 6) % 12) y++;
            // Keyed by the branch code of b, with the three consecutive years stored as integers.
            add(samje, branchCode(b), y, y + 1, y + 2);
        }
    }

    // ---------------------------------------------------------------- the content tables

    static PreparedStatement table(String name, String columns) throws Exception {
        StringBuilder typed = new StringBuilder();
        for (String column : columns.split(", ")) {
            // A column written with a space already carries its type, e.g. "no INTEGER PRIMARY
            // KEY"; any other column gets TEXT.
            typed.append(typed.length() == 0 ? "" : ", ").append(column).append(column.contains(" ") ? "" : " TEXT");
        }
        db.createStatement().execute("CREATE TABLE " + name + " (" + typed + ")");
        // One placeholder per column, with the column list split the same way as above.
        PreparedStatement ps = db.prepareStatement("INSERT INTO " + name + " VALUES (" + "?, ".repeat(columns.split(", ").length - 1) + "?)");
        // Registered so that main executes this statement's batch at the end.
        inserts.add(ps);
        return ps;
    }

    static void add(PreparedStatement ps, Object... values) throws Exception {
        // Binds the values to 1-based parameters in order and queues them as one row.
        for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
        ps.addBatch();
    }

    static int number(String seed, int low, int high) {
        // Int multiplication wraps on overflow, mixing the hash's bits. String.hashCode is fixed
        // by the platform, so the same seed gives the same number in every run.
        int h = seed.hashCode() * 0x9E3779B9;
        // The shift folds high bits into the low ones before the modulus. floorMod keeps a
        // negative h in range, so the result lies in [low, high] inclusive.
        return low + Math.floorMod(h ^ h >>> 15, high - low + 1);
    }

    /**
     * One row per key: the key columns, then each data column. A plain column holds a text naming the
     * table, column and key; "#" marks a score 40..99, "%" a 28-digit string of two-digit scores, "_"
     * six scores joined by "_".
     */
    static void texts(String name, String keyColumns, List<String[]> keys, String dataColumns) throws Exception {
        // The data columns keep their marker suffixes for the loop below.
        String[] data = dataColumns.split(", ");
        // Markers become types here: "#" becomes INTEGER, while a "%" or "_" before a comma or at
        // the end is dropped, leaving TEXT. E.g. "DB_data, DB_jum#" creates DB_data TEXT and
        // DB_jum INTEGER, and "ucc_chongun_jum_" becomes ucc_chongun_jum.
        PreparedStatement ps = table(name, keyColumns + ", " + dataColumns.replaceAll("#", " INTEGER").replaceAll("[%_](,|$)", "$1"));
        for (String[] key : keys) {
            // Key values come first, in keyColumns order, so each key array needs one entry per
            // key column.
            List<Object> row = new ArrayList<>(Arrays.asList(key));
            for (String column : data) {
                // The seed joins table, bare column and key, so each cell gets its own repeatable
                // value.
                String col = column.replaceAll("[#%_]$", ""), seed = name + col + String.join(" ", key);
                if (column.endsWith("#")) row.add(number(seed, 40, 99));
                else if (column.endsWith("%") || column.endsWith("_")) {
                    StringBuilder s = new StringBuilder();
                    // Fourteen scores of 50..99, each two digits, make the 28-character "%"
                    // string. "_" takes six scores with "_" between them, e.g.
                    // "73_58_91_60_84_55".
                    for (int i = 0; i < (column.endsWith("%") ? 14 : 6); i++) {
                        s.append(column.endsWith("_") && i > 0 ? "_" : "").append(number(seed + i, 50, 99));
                    }
                    row.add(s.toString());
                } else row.add(name + " " + col + " " + String.join(" ", key));
            }
            add(ps, row.toArray());
        }
    }

    static List<String[]> keys(String... values) {
        List<String[]> keys = new ArrayList<>();
        // One single-column key per value, in argument order.
        for (String value : values) keys.add(new String[]{value});
        return keys;
    }

    static List<String[]> range(int from, int to, String format) {
        List<String[]> keys = new ArrayList<>();
        // Both ends are inclusive, e.g. range(1, 12, "%02d") gives "01".."12".
        for (int i = from; i <= to; i++) keys.add(new String[]{String.format(format, i)});
        return keys;
    }

    static List<String[]> cross(List<String[]> a, List<String[]> b) {
        List<String[]> keys = new ArrayList<>();
        // Reads only the first value of each key, so both lists should be single-column. Keys come
        // in a-major order, a.size() × b.size() of them.
        for (String[] x : a) for (String[] y : b) keys.add(new String[]{x[0], y[0]});
        return keys;
    }

    static int sibsin(int dayStem, int stem) {
        // Stems pair into elements by index / 2 (甲乙, 丙丁, ...). The element difference modulo 5 (0
        // same .. 4 feeds), times 2, plus 1 for opposite polarity, indexes SIBSIN. E.g. day 甲 (0)
        // with 丙 (2) gives 1 * 2 + 0 = 2 (식신); with 辛 (7), 3 * 2 + 1 = 7 (정관).
        return Math.floorMod(stem / 2 - dayStem / 2, 5) * 2 + (dayStem % 2 == stem % 2 ? 0 : 1);
    }

    static int unsung(int dayStem, int branch) {
        // Yang stems count forward from the birth branch, yin stems backward. E.g. 甲, born at 亥
        // (11), in 寅 (2) gives (2 - 11) mod 12 = 3, 건록; 乙, born at 午 (6), in 卯 (3) gives 6 - 3 =
        // 3, 건록.
        return Math.floorMod(dayStem % 2 == 0 ? branch - BIRTH[dayStem] : BIRTH[dayStem] - branch, 12);
    }

    /** The element relation 0..4 of the stem to the day stem (same, fed, ruled, ruling, feeding). */
    static int relation(int dayStem, int stem) {
        // Drops the polarity bit of sibsin, leaving only the element difference.
        return sibsin(dayStem, stem) / 2;
    }

    static void content() throws Exception {
        // Key lists: "1".."10"; "01".."12" as branch codes; and "0".."11" for the 자미 cells.
        List<String[]> stemNumbers = range(1, 10, "%d"), branchCodes = range(1, 12, "%02d"), cells = range(0, 11, "%d");
        List<String[]> ucc = new ArrayList<>(), g181 = new ArrayList<>();
        // 8 × 6 × 3 = 144 three-digit keys, "111" to "863".
        for (int a = 1; a <= 8; a++) for (int b = 1; b <= 6; b++) for (int c = 1; c <= 3; c++) ucc.add(new String[]{"" + a + b + c});
        for (String group : "SS SJ SH JSS JSJ JSH JJS JJJ JJH HS HJ HH".split(" ")) {
            // Fifteen keys per group and sixteen for HH, 181 in all, e.g. "SS01".."SS15".
            g181.addAll(range(1, group.equals("HH") ? 16 : 15, group + "%02d"));
        }
        List<String[]> elements = keys("목", "화", "토", "금", "수"), blood = keys("A", "B", "AB", "O");

        // Saju reading texts (SajuTextRepository), daily fortunes (FortuneRepository), 일생해설 by the day pillar (e.g. 甲子 "A11"), 당사주 by the 12 stars
        for (String t : "S077 S078".split(" ")) texts(t, "DB_express", keys("mok", "wha", "to", "gum", "su"), "DB_data");
        for (String t : "S080 S082 S084".split(" ")) texts(t, "DB_express", stemNumbers, "DB_data");
        for (String t : "S081 S085".split(" ")) texts(t, "DB_express", stemNumbers, "DB_data_m, DB_data_w");
        texts("S087", "DB_express", g181, "DB_data, DB_tot02#");
        for (String t : "S088 S089 S092".split(" ")) texts(t, "DB_express", g181, "DB_data, DB_jum#");
        List<String[]> dayPillars = new ArrayList<>();
        // Day pillar keys are the stem letter plus the branch code, e.g. index 0 gives "A11".
        for (int p = 0; p < 60; p++) dayPillars.add(new String[]{stemCode(p) + branchCode(p % 12)});
        for (String t : "S045 S046 S047 S048 S049 S050 S053 S055 S056 S057 S058".split(" ")) texts(t, "DB_express", dayPillars, "DB_data");
        for (String t : "S059 S070 S128 S129 S130 S131 S132 S133 S134 S135".split(" ")) texts(t, "DB_express", keys(STARS), "DB_data");
        // Star signs, blood types, compatibility (CompatibilityRepository, BloodFortuneQuery, SajuLookupRepository)
        texts("F013", "DB_express", keys("물병자리", "물고기자리", "양자리", "황소자리", "쌍둥이자리", "게자리", "사자자리", "처녀자리",
                "천칭자리", "전갈자리", "사수자리", "염소자리"), "a_m, b_m, c_m, d_m, e_m, a_w, b_w, c_w, d_w, e_w");
        // 144 rows, one per ordered pair of branch codes.
        texts("star_gp", "man, woman", cross(branchCodes, branchCodes), "text");
        texts("F033", "DB_express", blood, "DB_data, DB_data_m, DB_data_w");
        texts("F034", "DB_express, DB_express_1", cross(blood, blood), "DB_data");
        // Both lists include an empty value, so the pairs include element-with-nothing and
        // nothing-with-nothing.
        List<String[]> products = new ArrayList<>(), elementPairs = cross(keys("", "목", "화", "토", "금", "수"), keys("", "목", "화", "토", "금", "수"));
        // Keeps 0 and each p that is i × j with 1 ≤ i ≤ j ≤ 5. The break adds p once even when
        // several factorings exist: 4 enters at i = 1 and is not added again at i = 2. 7 never
        // qualifies, as 7 / 1 exceeds 5.
        for (int p = 0; p <= 25; p++) for (int i = 1; i <= 5; i++) if (p == 0 && i == 1 || p % i == 0 && p / i <= 5 && p / i >= i) { products.add(new String[]{"" + p}); break; }
        texts("G022", "DB_num", products, "DB_data");
        List<String[]> joined = new ArrayList<>(), gender = new ArrayList<>();
        // Concatenates each pair, giving 36 keys in which each single element name appears twice
        // (from ("", 목) and (목, "")) and one key is empty.
        for (String[] k : elementPairs) joined.add(new String[]{k[0] + k[1]});
        texts("G023", "DB_express", joined, "DB_data");
        // Two key columns per row, e.g. ("子남", "子여"), for 12 rows.
        for (int b = 0; b < 12; b++) gender.add(new String[]{BRANCHES.charAt(b) + "남", BRANCHES.charAt(b) + "여"});
        texts("G024", "DB_express, DB_express_1", gender, "DB_data_m, DB_data_w");
        texts("T010", "DB_express", range(1, 47, "%d"), "DB_data");
        texts("Y001", "DB_express", range(1, 12, "%d"), "DB_data");

        // Tarot, lotto, decade fortunes
        texts("taro", "puri_no", range(1, 47, "%d"), "card_no, view_content");
        // 48 keys, "lotto000" to "lotto047".
        texts("hf_lotto_unse", "F1", range(0, 47, "lotto%03d"), "lotto_ju, lotto_unse, hope");
        texts("jami_yu_sungsang", "saju_idx", stemNumbers, "saju_a, saju_b, saju_c, saju_d, saju_e, saju_f, saju_g");

        // 자미 tables keyed by (jami, myunggung), and the bar texts that percent_bar scores pick (SajuDataProvider, SajuResultLoader)
        texts("jami_sangbi3", "jami, myunggung", cross(cells, cells), "saju1, saju4, saju_b, saju_d, saju_e, saju_l, saju_m, saju_n, "
                + "percent_bar1%, percent_bar2%, percent_bar3%, percent_bar4%, percent_bar6%, percent_bar7%, percent_bar8%, percent_bar9%, percent_bar12%");
        // 12 × 12 = 144 rows per table, one per (jami, myunggung) cell pair.
        texts("jami_rich2", "jami, myunggung", cross(cells, cells), "saju_b, saju_c, saju_e, saju_f");
        texts("jami_kimsaju_love", "jami, myunggung", cross(cells, cells), "saju_a, saju_b, saju_c, saju_d, saju_e, saju_f, saju1, saju2");
        texts("club_dash", "jami, myunggung", cross(cells, cells), "saju_a, saju_b, saju_c, saju_d, saju_e, saju_f");
        // A man's row and a woman's row for each group that buildSangbiText reads, and for each extra group its Or clause adds
        List<String[]> graph = new ArrayList<>();
        // Two rows per group, keyed row "1" and row "2", with "sangbi3" in no_eng.
        for (String group : "1 2 3 4 5 6 7 8 9 13".split(" ")) for (String row : "1 2".split(" ")) graph.add(new String[]{"sangbi3", group, row});
        for (String extra : "10 11,10 3,10 7,10 4,10 5,12 6,12 4,12 5,12 1".split(",")) {
            // The loop counter doesn't enter the key, so each extra pair gets two identical rows.
            for (int sex = 0; sex < 2; sex++) graph.add(new String[]{"sangbi3", extra.split(" ")[0], extra.split(" ")[1]});
        }
        // The key values are strings; SQLite's INTEGER affinity stores numeric text in those
        // columns as integers.
        texts("jami_graph", "no_eng, no_idx1 INTEGER, no_idx2 INTEGER", graph, "bar_text1, bar_text2, bar_text3");
        List<String[]> inOut = range(1, 10, "1 %d 0");
        inOut.add(new String[]{"4 0 0"});
        List<String[]> inOutKeys = new ArrayList<>();
        // Keys "1 1 0".."1 10 0" and "4 0 0", split into three columns, make 11 rows.
        for (String[] k : inOut) inOutKeys.add(k[0].split(" "));
        texts("saju_inoutlove", "saju_idx1, saju_idx2, saju_idx3", inOutKeys, "saju_text3, saju_point#");
        // This grid has no "1"; with the empty value it gives 7 × 7 = 49 pairs.
        List<String[]> grid = keys("", "0", "2", "3", "4", "5", "6");
        texts("saju_inoutlove_nhn", "ohaeng1, ohaeng2", cross(grid, grid), "saju_text, saju_point#");
        texts("saju_side_nhn", "ohaeng1, ohaeng2", cross(elements, elements), "saju_text, saju_point#");
        // 8 × 8 = 64 rows; the "#" columns hold scores and the rest hold texts.
        texts("saju_liebe", "goe1, goe2", cross(range(1, 8, "%d"), range(1, 8, "%d")), "saju_a, saju_c#, saju_d, saju_e, saju_f, saju_g#, "
                + "saju_h, saju_i, saju_j, saju_m, saju_n#, saju_p, saju_q#, saju_s, saju_t#, saju_v, saju_w#, saju_y, saju_z#");

        // 토정비결: ucc_idx is 태세수 (1..8), 월건수 (1..6) and 일진수 (1..3) joined (FortuneTextRepository, SajuResultLoader)
        texts("unsedata", "ucc_idx", ucc, "ucc_saju, ucc_chongun, ucc_ejung, ucc_jemul, ucc_job, ucc_health, ucc_notice, ucc_luck, "
                + "ejung_month#, jemulmonth#, jobmonth#, healthmonth#");
        // 144 × 12 = 1728 rows, one per index and month.
        texts("ucc_month_unse", "ucc_idx, ucc_month", cross(ucc, range(1, 12, "%d")), "ucc_monthunse");
        // The trailing "_" makes ucc_chongun_jum a text of six scores joined by "_".
        texts("tojung_choice_main", "ucc_idx", ucc, "ucc_chongun, ucc_chongun_jum_, ucc_money, ucc_love, ucc_job, ucc_business, ucc_people");
        PreparedStatement idxs = table("Tojung_idxs", "ucc_idx, ucc_month, no, ucc_monthunse");
        for (int i = 0; i < ucc.size(); i++) {
            // no cycles through 1..24 with the index and the month: i = 0, m = 1 gives 1; i = 23,
            // m = 12 gives 34 % 24 + 1 = 11.
            for (int m = 1; m <= 12; m++) add(idxs, ucc.get(i)[0], "" + m, "" + ((i + m - 1) % 24 + 1), "Tojung_idxs ucc_monthunse " + ucc.get(i)[0] + " " + m);
        }
        String choice = "ucc_money, ucc_love, ucc_job, ucc_business, ucc_people";
        for (String t : "Tojung_choice_month Tojung_choice_month2 Tojung_choice_month3 Tojung_choice_month4 Tojung_choice_month5 Tojung_choice_month6".split(" ")) {
            List<String[]> lists = new ArrayList<>();
            // Each no lists k and k + 12 between commas, e.g. ",1,13,".
            for (int k = 1; k <= 12; k++) lists.add(new String[]{"," + k + "," + (k + 12) + ","});
            // Adds _a and _b copies of the five columns: replace turns each comma into the suffix
            // plus a comma, and the last column gets its suffix appended.
            texts(t, "no", lists, choice + ", " + choice.replace(",", "_a,") + "_a, " + choice.replace(",", "_b,") + "_b");
        }
        // 일진수 of each lunar birthday: 선천수 of that day's pillar in 2023 plus the day, modulo 3 (0 counts as 3)
        StringBuilder dayColumns = new StringBuilder("T_Month");
        // Thirty day columns, so a month of 29 days still gets a T_30 value.
        for (int d = 1; d <= 30; d++) dayColumns.append(", T_").append(d).append(" INTEGER");
        PreparedStatement tojungDay = table("tojung_day", dayColumns.toString());
        for (int m = 1; m <= 12; m++) {
            Object[] row = new Object[31];
            row[0] = "" + m;
            for (int d = 1; d <= 30; d++) {
                // The day's pillar is the month's first-day pillar plus d - 1. E.g. for a month
                // starting at 甲子 (0), day 1 gives 9 + 9 + 1 = 19, and 19 % 3 = 1.
                int pillar = (lunar2023[m] + d - 1) % 60, v = (STEM_NUMBER[pillar % 10] + BRANCH_NUMBER[pillar % 12] + d) % 3;
                // Maps remainder 0 to 3, so the values run 1..3.
                row[d] = v == 0 ? 3 : v;
            }
            add(tojungDay, row);
        }
        // 택일 (ChooseDayRepository): per Korean age and sex ("m", "f"), the mark of each day branch, T01 (寅) to T12 (丑)
        PreparedStatement marriage = table("choice_marriage", "age, sex, T01, T02, T03, T04, T05, T06, T07, T08, T09, T10, T11, T12");
        for (int age = 1; age <= 150; age++) {
            for (int sex = 0; sex < 2; sex++) {
                Object[] row = new Object[14];
                row[0] = "" + age;
                row[1] = sex == 0 ? "m" : "f";
                // (age + sex + t) % 3 indexes "길평흉"; e.g. age 1, "m", T01 gives 2, 흉.
                for (int t = 1; t <= 12; t++) row[t + 1] = "" + "길평흉".charAt((age + sex + t) % 3);
                add(marriage, row);
            }
        }

        // Each remaining step creates and fills its own tables; none of them reads another's data.
        lifePoints();
        dreams();
        advice();
        zodiacDays();
    }

    /** tojung_life_calculate1..10 and their point tables, from the day stem's relations to a 대운 stem or branch. */
    static void lifePoints() throws Exception {
        // stemColumns becomes ", FA, ..., FJ", and unsungColumns becomes "day_h,
        // daeun_e01..daeun_e12".
        StringBuilder stemColumns = new StringBuilder(), unsungColumns = new StringBuilder("day_h");
        for (int s = 0; s < 10; s++) stemColumns.append(", F").append(stemCode(s));
        for (int b = 1; b <= 12; b++) unsungColumns.append(String.format(", daeun_e%02d", b));
        PreparedStatement c1 = table("tojung_life_calculate1", unsungColumns.toString());
        PreparedStatement c2 = table("tojung_life_calculate2", "sibsin" + stemColumns);
        PreparedStatement c3 = table("tojung_life_calculate3", "sibsin" + stemColumns);
        PreparedStatement c5 = table("tojung_life_calculate5", "Fno" + stemColumns);
        PreparedStatement p1 = table("tojung_life_calculate1_point", "p_unsung, p_point INTEGER");
        PreparedStatement p2 = table("tojung_life_calculate2_point", "p_sibsin, p_point INTEGER");
        PreparedStatement p3 = table("tojung_life_calculate3_point", "p_sibsin, p_point INTEGER");
        PreparedStatement p5 = table("tojung_life_calculate5_point", "p_no, p_point INTEGER");
        PreparedStatement c4 = table("tojung_life_calculate4", "day_h, daeun_h, point INTEGER");
        PreparedStatement c6 = table("tojung_life_calculate6", "day_h, daeun_e, point INTEGER");
        PreparedStatement c7 = table("tojung_life_calculate7", "month_e, daeun, point INTEGER");
        PreparedStatement c8 = table("tojung_life_calculate8", "month_e, daeun_h, point INTEGER");
        PreparedStatement c9 = table("tojung_life_calculate9", "day_h, daeun_e, point INTEGER");
        PreparedStatement c10 = table("tojung_life_calculate10", "day_h, daeun_e, point INTEGER");
        for (int u = 0; u < 12; u++) add(p1, UNSUNG[u], UNSUNG_POINT[u]);
        // c2 and c3 get one row per 십신, keyed by its name, and p2 and p3 get the same points.
        for (int t = 0; t < 10; t++) {
            add(p2, SIBSIN[t], SIBSIN_POINT[t]);
            add(p3, SIBSIN[t], SIBSIN_POINT[t]);
            Object[] stems = new Object[11], branches = new Object[11];
            stems[0] = branches[0] = SIBSIN[t];
            for (int s = 0; s < 10; s++) {
                // For a fixed day stem, each other stem has a distinct 십신, so exactly one code
                // fills each cell.
                for (int o = 0; o < 10; o++) if (sibsin(s, o) == t) stems[s + 1] = stemCode(o);
                List<String> codes = new ArrayList<>();
                // Branches count through their main hidden stem. BRANCH_STEM holds 戊 and 己 twice
                // each, so some cells list two codes: for 甲 and 편재 (戊), 辰 and 戌 give "03,09".
                for (int b = 0; b < 12; b++) if (sibsin(s, BRANCH_STEM[b]) == t) codes.add(branchCode(b));
                branches[s + 1] = String.join(",", codes);
            }
            add(c2, stems);
            add(c3, branches);
        }
        for (int r = 0; r < 5; r++) {
            // Relations are stored 1-based, from "1" for the same element to "5" for the feeding
            // one.
            add(p5, "" + (r + 1), RELATION_POINT[r]);
            Object[] row = new Object[11];
            row[0] = "" + (r + 1);
            for (int s = 0; s < 10; s++) {
                List<String> codes = new ArrayList<>();
                // Same branch lookup as in calculate3, grouped by element relation instead of by
                // 십신.
                for (int b = 0; b < 12; b++) if (relation(s, BRANCH_STEM[b]) == r) codes.add(branchCode(b));
                row[s + 1] = String.join(",", codes);
            }
            add(c5, row);
        }
        for (int s = 0; s < 10; s++) {
            Object[] row = new Object[13];
            row[0] = stemCode(s);
            for (int b = 0; b < 12; b++) {
                // The column position uses the branchCode mapping, so daeun_e01 holds 寅 and
                // daeun_e11 holds 子.
                row[(b + 10) % 12 + 1] = UNSUNG[unsung(s, b)];
                // c6, c9 and c10 score one branch against the day stem in three ways: the 12-stage
                // position, the element relation of its main hidden stem, and the 십신 of that stem.
                add(c6, stemCode(s), branchCode(b), UNSUNG_POINT[unsung(s, b)]);
                add(c9, stemCode(s), branchCode(b), RELATION_POINT[relation(s, BRANCH_STEM[b])]);
                add(c10, stemCode(s), branchCode(b), SIBSIN_POINT[sibsin(s, BRANCH_STEM[b])]);
            }
            add(c1, row);
            // 10 × 10 stem pairs, scored by 십신.
            for (int o = 0; o < 10; o++) add(c4, stemCode(s), stemCode(o), SIBSIN_POINT[sibsin(s, o)]);
        }
        // The month branch's season against a 대운 stem or branch
        for (int m = 0; m < 12; m++) {
            // The month branch's main hidden stem stands in as a day stem for relation().
            int season = BRANCH_STEM[m];
            for (int o = 0; o < 10; o++) {
                // c7 and c8 get the same stem rows. c7 also gets the branch rows below, told apart
                // in daeun by letter versus two-digit codes.
                add(c7, branchCode(m), stemCode(o), RELATION_POINT[relation(season, o)]);
                add(c8, branchCode(m), stemCode(o), RELATION_POINT[relation(season, o)]);
            }
            for (int b = 0; b < 12; b++) add(c7, branchCode(m), branchCode(b), RELATION_POINT[relation(season, BRANCH_STEM[b])]);
        }
    }

    /** F020: a few dozen dream entries that TitleSearchQuery searches by title (read by position: 2 title, 4 text). */
    static void dreams() throws Exception {
        PreparedStatement ps = table("F020", "no INTEGER, DB_express, DB_title, DB_kind, DB_data");
        String[][] groups = {
                {"동물", "돼지꿈", "돼지가 집으로 들어오는 꿈", "뱀꿈", "뱀에게 물리는 꿈", "용이 하늘로 오르는 꿈", "호랑이를 보는 꿈", "개에게 쫓기는 꿈",
                        "고양이를 안는 꿈", "물고기를 잡는 꿈", "새가 날아드는 꿈"},
                {"자연", "불이 나는 꿈", "물에 빠지는 꿈", "맑은 물을 마시는 꿈", "해가 뜨는 꿈", "달을 보는 꿈", "비가 내리는 꿈", "눈이 쌓이는 꿈",
                        "산에 오르는 꿈", "꽃이 피는 꿈", "무지개를 보는 꿈"},
                {"사람", "이가 빠지는 꿈", "머리카락이 빠지는 꿈", "조상을 만나는 꿈", "아기를 낳는 꿈", "결혼하는 꿈", "시험을 보는 꿈", "하늘을 나는 꿈",
                        "길을 잃는 꿈"},
                {"물건", "돈을 줍는 꿈", "금반지를 받는 꿈", "신발을 잃어버리는 꿈", "집을 짓는 꿈", "자동차를 타는 꿈", "편지를 받는 꿈"}};
        // no runs on across all groups rather than restarting in each group.
        int no = 0;
        for (String[] group : groups) {
            for (int i = 1; i < group.length; i++) {
                no++;
                // group[0] is the category; every entry whose number is divisible by 3 is marked
                // 흉몽.
                add(ps, no, group[0], group[i], no % 3 == 0 ? "흉몽" : "길몽", "F020 DB_data " + group[i]);
            }
        }
    }

    /**
     * advice: the counsellors that AdviceRepository lists by category (AdviceFragment's page names), three a
     * category, each with the direct-call number of its category's header, a photo named in DrawableIds' advice_*
     * and the plainest texts.
     */
    static void advice() throws Exception {
        PreparedStatement ps = table("advice", "_id INTEGER, calldirectno, advicecategory, name, callno, categort01, categort02, "
                + "categort03, categort04, categort05, mainword, word, career, adviceimg");
        // direct is parallel to categories.
        String[] categories = {"타로", "역학", "신점", "꿈해몽", "택일", "작명/개명"}, direct = {"3", "1", "2", "5", "6", "7"};
        String[] photos = {"015", "016", "024", "025", "030", "040", "045", "048", "051", "052", "063", "066", "073", "080", "084", "086", "087", "088"};
        for (int n = 0; n < photos.length; n++) {
            // Three entries per category: n / 3 picks the category and n % 3 + 1 numbers the entry
            // within it, e.g. n = 4 gives "역학 2".
            String key = categories[n / 3] + " " + (n % 3 + 1);
            // callno prefixes the photo number with "1"; categort05 is left empty.
            add(ps, n + 1, direct[n / 3], categories[n / 3], key + " 선생님", "1" + photos[n], "연애", "재물", "직장", "건강", "",
                    "advice mainword " + key, "advice word " + key, "advice career " + key, "advice_" + photos[n]);
        }
    }

    /**
     * F022: today's fortune of each zodiac animal, keyed by MMdd and the year branch code; the text,
     * then "yy:text" for each birth year of that animal in the 1900s, joined by "#".
     */
    static void zodiacDays() throws Exception {
        PreparedStatement ps = table("F022", "DB_express, DB_data");
        // 2024 is a leap year, so the loop also writes 0229 keys, 366 days in all.
        for (LocalDate d = LocalDate.of(2024, 1, 1); d.getYear() == 2024; d = d.plusDays(1)) {
            for (int code = 1; code <= 12; code++) {
                // MMdd followed by the two-digit branch code, e.g. "010111".
                String key = String.format("%02d%02d%02d", d.getMonthValue(), d.getDayOfMonth(), code);
                StringBuilder data = new StringBuilder("F022 DB_data " + key);
                for (int y = 1924; y <= 1999; y++) {
                    // Matches birth years by branch: code "11" (子) picks 1924, 1936, .., 1996,
                    // since 1924 - 4 = 1920 ≡ 0 mod 12.
                    if (Math.floorMod(y - 4, 12) == branchOfCode(String.format("%02d", code))) {
                        // y % 100 drops the century, e.g. "#24:...".
                        data.append("#").append(y % 100).append(":F022 DB_data ").append(key).append(" ").append(y);
                    }
                }
                add(ps, key, data.toString());
            }
        }
    }
}
