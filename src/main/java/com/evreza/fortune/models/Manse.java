/*
 * Holds one calendar day's record as nine plain strings behind getters and setters, with no
 * checks. Every field stays null until its setter is called, so readers must handle a record that
 * is only partly filled.
 */
package com.evreza.fortune.models;

/**
 * 만세력(mansedata) 한 날의 정보: 양력 날짜(no), 연·월·일 간지, 음력 날짜(umdate), 일련번호(number)
 */
public class Manse {
    /**
     * Even the dates and the serial number are kept as text, so any ordering or arithmetic on them
     * needs parsing first.
     */
    private String no;
    private String yearH;
    private String yearE;
    private String monthH;
    private String monthE;
    private String dayH;
    private String dayE;
    private String umdate;
    private String number;

    public String getNo() { return no; }
    public void setNo(String no) { this.no = no; }
    public String getYearH() { return yearH; }
    public void setYearH(String yearH) { this.yearH = yearH; }
    public String getYearE() { return yearE; }
    public void setYearE(String yearE) { this.yearE = yearE; }
    public String getMonthH() { return monthH; }
    public void setMonthH(String monthH) { this.monthH = monthH; }
    public String getMonthE() { return monthE; }
    public void setMonthE(String monthE) { this.monthE = monthE; }
    public String getDayH() { return dayH; }
    public void setDayH(String dayH) { this.dayH = dayH; }
    public String getDayE() { return dayE; }
    public void setDayE(String dayE) { this.dayE = dayE; }
    public String getUmdate() { return umdate; }
    public void setUmdate(String umdate) { this.umdate = umdate; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
}
