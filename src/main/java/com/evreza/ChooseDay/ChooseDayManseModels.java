package com.evreza.ChooseDay;

import java.io.Serializable;

/**
 * One mansedata row for a day of the choose-day calendar: the year and month branch codes, the day's
 * stem and branch codes (branches "01" to "12" counted from 寅), the leap flag and the lunar date.
 */
public class ChooseDayManseModels implements Serializable {
    private String year_e, month_e, day_h, day_e, youn, umdate;

    public ChooseDayManseModels(String year_e, String month_e, String day_h, String day_e, String youn, String umdate) {
        this.year_e = year_e;
        this.month_e = month_e;
        this.day_h = day_h;
        this.day_e = day_e;
        this.youn = youn;
        this.umdate = umdate;
    }

    public String getYear_e() {
        return year_e;
    }

    public String getMonth_e() {
        return month_e;
    }

    public String getDay_h() {
        return day_h;
    }

    public String getDay_e() {
        return day_e;
    }

    public String getYoun() {
        return youn;
    }

    public String getUmdate() {
        return umdate;
    }
}
