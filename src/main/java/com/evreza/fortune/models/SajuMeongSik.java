/*
 * Groups a four-pillar chart into one object whose public fields callers assign directly. Each
 * nested class is a small holder that is filled only through its constructor and read through
 * getters. Ohang reads its five element counts by fixed array position.
 */
package com.evreza.fortune.models;

/**
 * 사주명식: 시·일·월·년 네 기둥의 천간과 지지, 지장간, 오행 개수, 12운성, 신살, 공망과 대운.
 */
public class SajuMeongSik {
    /**
     * No constructor sets these public fields, so each one stays null until a caller assigns it.
     */
    public GanJi hourCheonGan, dayCheonGan, monthCheonGan, yearCheonGan;
    public GanJi hourJiji, dayJiji, monthJiji, yearJiji;
    /**
     * Holds one hidden-stem set per branch, kept in the same hour, day, month and year order as
     * the fields above.
     */
    public Jijanggan hourJijanggan, dayJijanggan, monthJijanggan, yearJijanggan;
    public Ohang ohang;
    public Unsung sip2Unsung;
    public GuiSal guiSal;
    public GongMang gongMang;
    /**
     * The array's length is not fixed here; it is whatever the caller assigns.
     */
    public DaeUn[] daeunArray;

    /** 한 글자: 한자, 오행(+목 = 양목), 일간에 대한 십신 */
    public static class GanJi {
        private String hanza, ohang, jijanggan;

        public GanJi(String hanza, String ohang, String jijanggan) {
            this.hanza = hanza;
            this.ohang = ohang;
            this.jijanggan = jijanggan;
        }

        public String getHanza() { return hanza; }
        public String getOhang() { return ohang; }
        public String getJijanggan() { return jijanggan; }
    }

    /** 지지 속의 천간: 여기(top), 중기(middle, 없으면 ""), 정기(bottom) */
    public static class Jijanggan {
        private String top, middle, bottom;

        public Jijanggan(String top, String middle, String bottom) {
            this.top = top;
            this.middle = middle;
            this.bottom = bottom;
        }

        public String getTop() { return top; }
        public String getMiddle() { return middle; }
        public String getBottom() { return bottom; }
    }

    /** 여덟 글자의 오행 개수 */
    public static class Ohang {
        /**
         * The array must have at least five entries. A shorter one is accepted by the constructor
         * but throws ArrayIndexOutOfBoundsException only when the matching getter runs.
         */
        private int[] counts;

        public Ohang(int[] counts) { this.counts = counts; }

        /**
         * Fixed slots: 0 tree, 1 fire, 2 soil, 3 iron, 4 water. For example, {2,1,3,0,2} reads as
         * tree 2 and water 2.
         */
        public int getTree() { return counts[0]; }
        public int getFire() { return counts[1]; }
        public int getSoil() { return counts[2]; }
        public int getIron() { return counts[3]; }
        public int getWater() { return counts[4]; }
    }

    /** 일간에서 본 각 지지의 12운성 */
    public static class Unsung {
        private String hour, day, month, year;

        public Unsung(String hour, String day, String month, String year) {
            this.hour = hour;
            this.day = day;
            this.month = month;
            this.year = year;
        }

        public String getHour() { return hour; }
        public String getDay() { return day; }
        public String getMonth() { return month; }
        public String getYear() { return year; }
    }

    /** 기둥마다 걸린 신살 이름들 */
    public static class GuiSal {
        /**
         * Each pillar's array can have any length, including zero. The arrays are returned as the
         * same objects that were passed in.
         */
        private String[] hours, days, monthes, years;

        public GuiSal(String[] hours, String[] days, String[] monthes, String[] years) {
            this.hours = hours;
            this.days = days;
            this.monthes = monthes;
            this.years = years;
        }

        public String[] getHours() { return hours; }
        public String[] getDays() { return days; }
        public String[] getMonthes() { return monthes; }
        public String[] getYears() { return years; }
    }

    /** 일주와 년주의 공망 지지 두 글자 */
    public static class GongMang {
        private String day, year;

        public GongMang(String day, String year) {
            this.day = day;
            this.year = year;
        }

        public String getDay() { return day; }
        public String getYear() { return year; }
    }

    /** 대운 하나: 천간과 지지 한자, 시작 나이 */
    public static class DaeUn {
        /**
         * The constructor does not enforce the pair. A caller must pass a stem and a branch in
         * that order for getHanzaPair to hold two entries.
         */
        private String[] hanzaPair;
        /**
         * The starting age is kept as text, so it must be parsed before any comparison or
         * arithmetic.
         */
        private String ageStart;

        public DaeUn(String[] hanzaPair, String ageStart) {
            this.hanzaPair = hanzaPair;
            this.ageStart = ageStart;
        }

        public String[] getHanzaPair() { return hanzaPair; }
        public String getAgeStart() { return ageStart; }
    }
}
