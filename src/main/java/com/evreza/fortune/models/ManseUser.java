/*
 * Carries one stored user row, built in one step through a single constructor. The shown code has
 * no setters, so the values change only by building a new object. The strings are kept exactly as
 * passed, with no parsing or validation, so null or empty values reach the getters unchanged.
 */
package com.evreza.fortune.models;

/**
 * ManseUserDb 한 행: 사용자의 이름, 성별, 생년월일시와 그 날의 간지
 */
public class ManseUser {
    /**
     * The row's key, the only int besides the flag; everything else is text.
     */
    private int id;
    private String f_name;
    private String f_birthdate;
    private String f_birthtime;
    private String f_solunar;
    private String f_youn;
    private String f_sex;
    /**
     * The date and time parts are stored as separate strings next to the birth date and time, and
     * nothing here keeps them in step with each other.
     */
    private String f_year;
    private String f_month;
    private String f_day;
    private String f_hour;
    private String f_min;
    /**
     * The six stem and branch fields for the birth year, month and day are stored in pairs as
     * given, with no check that they match the date fields.
     */
    private String f_year_h;
    private String f_year_e;
    private String f_month_h;
    private String f_month_e;
    private String f_day_h;
    private String f_day_e;
    private String f_timeset;
    private String f_lunardate;
    private String f_solardate;
    private int f_flag;

    /**
     * The arguments are positional and nearly all String, so swapping two of them still compiles
     * and silently stores values in the wrong fields. Call sites must keep the field order, which
     * ends with the int flag.
     */
    public ManseUser(int id, String f_name, String f_birthdate, String f_birthtime, String f_solunar,
                     String f_youn, String f_sex, String f_year, String f_month, String f_day, String f_hour,
                     String f_min, String f_year_h, String f_year_e, String f_month_h, String f_month_e,
                     String f_day_h, String f_day_e, String f_timeset, String f_lunardate,
                     String f_solardate, int f_flag) {
        // Each argument is assigned as is, with no copying, trimming or null check.
        this.id = id;
        this.f_name = f_name;
        this.f_birthdate = f_birthdate;
        this.f_birthtime = f_birthtime;
        this.f_solunar = f_solunar;
        this.f_youn = f_youn;
        this.f_sex = f_sex;
        this.f_year = f_year;
        this.f_month = f_month;
        this.f_day = f_day;
        this.f_hour = f_hour;
        this.f_min = f_min;
        this.f_year_h = f_year_h;
        this.f_year_e = f_year_e;
        this.f_month_h = f_month_h;
        this.f_month_e = f_month_e;
        this.f_day_h = f_day_h;
        this.f_day_e = f_day_e;
        this.f_timeset = f_timeset;
        this.f_lunardate = f_lunardate;
        this.f_solardate = f_solardate;
        this.f_flag = f_flag;
    }

    public int getId() {
        return id;
    }

    public String getF_name() {
        return f_name;
    }

    public String getF_birthdate() {
        return f_birthdate;
    }

    public String getF_solunar() {
        return f_solunar;
    }

    public String getF_youn() {
        return f_youn;
    }

    public String getF_sex() {
        return f_sex;
    }

    public String getF_year() {
        return f_year;
    }

    public String getF_month() {
        return f_month;
    }

    public String getF_day() {
        return f_day;
    }

    public String getF_hour() {
        return f_hour;
    }

    public String getF_min() {
        return f_min;
    }

    public String getF_year_h() {
        return f_year_h;
    }

    public String getF_year_e() {
        return f_year_e;
    }

    public String getF_month_h() {
        return f_month_h;
    }

    public String getF_month_e() {
        return f_month_e;
    }

    public String getF_day_h() {
        return f_day_h;
    }

    public String getF_day_e() {
        return f_day_e;
    }

    public String getF_lunardate() {
        return f_lunardate;
    }

    public String getF_solardate() {
        return f_solardate;
    }
}
