package com.evreza.utils;

import java.util.Calendar;

/**
 * 화면에 보여줄 날짜 문자열과 날짜 차이 계산
 */
public class DateUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * @return the day daysFromToday days from today, as "2020년 3월 5일"
     */
    public static String getDayString(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return getDayString(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @param month 1 to 12
     */
    public static String getDayString(int year, int month, int day) {
        return year + "년 " + month + "월 " + day + "일";
    }

    /**
     * @return the calendar's day as its year and day of the year, 2026350 for example, so the same
     * day of another month is another number
     */
    public static int getDayNumber(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static String getTomorrowString() {
        return getDayString(1);
    }

    /**
     * @return the whole days (24 hours each) from one time in milliseconds to another
     */
    public static int getDifferenceDaysOfLongDays(long from, long to) {
        return (int) ((to - from) / DAY_MILLIS);
    }
}
