/*
 * Groups the day cells of one month under a heading string. Both values are set by whoever builds
 * the calendar, and the list is stored as given.
 */
package com.seldelin.scst.mvp.bean;

import java.util.List;

/**
 * desc:日历中的一个月
 */
public class CalendarGroup {
    private String title;
    private List<CalendarBean> calendarBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CalendarBean> getCalendarBeanList() {
        return calendarBeanList;
    }

    public void setCalendarBeanList(List<CalendarBean> calendarBeanList) {
        this.calendarBeanList = calendarBeanList;
    }
}
