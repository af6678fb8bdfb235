/*
 * Describes one cell of a month grid. Every field except the two date strings has a getter and a
 * setter, so the calendar builder fills each cell in place. getTime turns year, month and day into
 * a dotted key for comparing days.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:日历中的一天。day 为 -1 表示月初补位的空白格。
 */
public class CalendarBean {
    private int year;
    private int month;
    /**
     * Starting at -1 means a cell that never receives setDay stays a blank padding cell, with no
     * extra flag needed.
     */
    private int day = -1;
    private boolean today;
    private boolean future;
    private String startDate;
    private String endDate;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isFuture() {
        return future;
    }

    public void setFuture(boolean future) {
        this.future = future;
    }

    /**
     * startDate and endDate can only be written here, because the class has no getter for them.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 日期，格式 yyyy.MM.dd（月、日不补零），供 CalendarUtils 比较。
     */
    public String getTime() {
        // Parts are joined without zero padding, so month 3 and day 5 end in ".3.5" and a padding
        // cell ends in ".-1". As plain strings, such keys do not sort in calendar order, because
        // "10" sorts before "9".
        return year + "." + month + "." + day;
    }
}
