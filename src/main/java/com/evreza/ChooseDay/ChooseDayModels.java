package com.evreza.ChooseDay;

import java.io.Serializable;

/**
 * One choose-day row for an age and sex: the value of each day branch, T01 (寅) to T12 (丑).
 * The constructor takes them in branch order from 子: T11, T12, then T01 to T10.
 */
public class ChooseDayModels implements Serializable {
    private String[] values; // values[0] is T01

    public ChooseDayModels(String t11, String t12, String t01, String t02, String t03, String t04,
                           String t05, String t06, String t07, String t08, String t09, String t10) {
        values = new String[]{t01, t02, t03, t04, t05, t06, t07, t08, t09, t10, t11, t12};
    }

    /** The value of the day branch code "01" to "12", as mansedata.day_e holds it. */
    public String getT(String branchCode) {
        return values[Integer.parseInt(branchCode) - 1];
    }

    public String getT01() {
        return values[0];
    }

    public String getT02() {
        return values[1];
    }

    public String getT03() {
        return values[2];
    }

    public String getT04() {
        return values[3];
    }

    public String getT05() {
        return values[4];
    }

    public String getT06() {
        return values[5];
    }

    public String getT07() {
        return values[6];
    }

    public String getT08() {
        return values[7];
    }

    public String getT09() {
        return values[8];
    }

    public String getT10() {
        return values[9];
    }

    public String getT11() {
        return values[10];
    }

    public String getT12() {
        return values[11];
    }
}
