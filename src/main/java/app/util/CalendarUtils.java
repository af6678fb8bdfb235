/*
 * Date helpers for a month-grid calendar. Months are zero-based as in java.util.Calendar, except
 * in CalendarBean fields and group titles, which are 1-based. buildCalendarGroups drives the rest:
 * for each month it takes the weekday of the first day from getFirstDayOfMonth for leading
 * padding, the day count from getLastDayOfMonth, and today and future flags from isToday and
 * isFutureDate. The string comparisons parse yyyy.MM.dd text and return false when parsing fails.
 */
package app.util;

import com.seldelin.scst.mvp.bean.CalendarBean;
import com.seldelin.scst.mvp.bean.CalendarGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarUtils {
    // 获取当前月
    public static int getCurrentMonth() {
        Date date = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Zero-based: 0 is January.
        return calendar.get(Calendar.MONTH);
    }

    // 获取当前年
    public static int getCurrentYear() {
        Date date = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取几月份的第一天
     *
     * @param year  年
     * @param month 月
     * @return 该月第一天的 Calendar
     */
    public static Calendar getFirstDayOfMonth(int year, int month) {
        // Fields not set here, including the time of day, keep the current values from
        // Calendar.getInstance().
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // 这个是一个月中的第一天
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar;

    }

    /**
     * 获取几月份的最后一天
     *
     * @param year  年
     * @param month 月
     */
    public static Calendar getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // 二月：取三月一日的前一天
        if (month == 1) {
            // For February, stepping back one day from March 1 lands on the 28th, or on the 29th
            // in a leap year.
            calendar.set(Calendar.YEAR, year);
            calendar.set(year, Calendar.MARCH, 1);

            calendar.add(Calendar.DAY_OF_YEAR, -1);
        } else {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            // The day is set to 1 first so the maximum is taken for the target month; otherwise,
            // on the 31st, asking for a 30-day month would roll the lenient calendar into the next
            // month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH,
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return calendar;

    }


    /**
     * @param curDate   （格式：yyyy.MM.dd）
     * @param otherDate （格式：yyyy.MM.dd）
     * @return boolean
     */
    public static boolean isDateAfter(String curDate, String otherDate) {
        // Both strings must match yyyy.MM.dd; a parse failure is printed and false is returned, so
        // false means either "not after" or "unparseable".
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        boolean b = false;
        try {
            Date cur = format.parse(curDate);
            Date other = format.parse(otherDate);
            Calendar date = Calendar.getInstance(Locale.CHINA);
            date.setTime(cur);
            Calendar now = Calendar.getInstance(Locale.CHINA);
            now.setTime(other);
            b = date.after(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * @param curDate   （yyyy.MM.dd）
     * @param otherDate （yyyy.MM.dd）
     */
    public static boolean isDateBefore(String curDate, String otherDate) {
        // Same parsing and false-on-failure rule as isDateAfter, testing for a strictly earlier
        // date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        boolean b = false;
        try {
            Date cur = format.parse(curDate);
            Date other = format.parse(otherDate);
            Calendar date = Calendar.getInstance(Locale.CHINA);
            date.setTime(cur);
            Calendar now = Calendar.getInstance(Locale.CHINA);
            now.setTime(other);
            b = date.before(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * @param curDate   （yyyy.MM.dd）
     * @param otherDate （yyyy.MM.dd）
     */
    public static boolean isSameDate(String curDate, String otherDate) {
        // Both calendars are built the same way, so equals comes down to comparing the parsed
        // instants; unparseable input gives false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        boolean b = false;
        try {
            Date cur = format.parse(curDate);
            Date other = format.parse(otherDate);
            Calendar date = Calendar.getInstance(Locale.CHINA);
            date.setTime(cur);
            Calendar now = Calendar.getInstance(Locale.CHINA);
            now.setTime(other);
            b = date.equals(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 判断是否是未来的日期
     */
    public static boolean isFutureDate(int year, int month, int day) {
        // month is zero-based. The checks run in order: a later year; the same month with a later
        // day; a later month in the same year, since later years have already returned. If today
        // is month 5, day 10: (y,5,11) and (y,6,1) are true, while (y,5,10) and (y,4,30) are
        // false.
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) < year) {
            return true;
        }
        if (calendar.get(Calendar.YEAR) == year
                && calendar.get(Calendar.MONTH) == month
                && calendar.get(Calendar.DATE) < day) {
            return true;
        }
        if (calendar.get(Calendar.YEAR) <= year) {
            if (calendar.get(Calendar.MONTH) < month) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是今天
     */
    public static boolean isToday(int year, int month, int day) {
        // month is zero-based, compared against the current date.
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) == year
                && calendar.get(Calendar.MONTH) == month
                && calendar.get(Calendar.DATE) == day) {
            return true;
        }
        return false;
    }

    /**
     * Builds count months ending with the current one; a count of 0 or less gives an empty list.
     */
    public static List<CalendarGroup> buildCalendarGroups(int count) {
        int year = getCurrentYear();
        int month = getCurrentMonth();

        List<CalendarGroup> groups = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<CalendarBean> calendarBeans = new ArrayList<>();
            CalendarGroup group = new CalendarGroup();

            Calendar firstCalendar = getFirstDayOfMonth(year, month);
            Calendar lastCalendar = getLastDayOfMonth(year, month);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so firstDay - 1 empty beans
            // pad the first row of a Sunday-first grid; a month starting on Wednesday (4) gets 3
            // blanks.
            int firstDay = firstCalendar.get(Calendar.DAY_OF_WEEK);
            int lastday = lastCalendar.get(Calendar.DAY_OF_MONTH);
            for (int k = 0; k < firstDay - 1; k++) {
                CalendarBean ca = new CalendarBean();
                calendarBeans.add(ca);
            }

            //一个月的每一天
            for (int m = 0; m < lastday; m++) {
                CalendarBean bean = new CalendarBean();
                bean.setToday(isToday(year, month, m + 1));
                bean.setFuture(isFutureDate(year, month, m + 1));
                bean.setDay(m + 1);
                bean.setMonth(month + 1);
                bean.setYear(year);
                // Start and end are both "M.d" with no year or zero padding; month index 2, day 7
                // gives "3.7".
                bean.setStartDate((month + 1) + "." + (m + 1));
                bean.setEndDate((month + 1) + "." + (m + 1));
                calendarBeans.add(bean);
            }

            group.setTitle(year + "年" + (month + 1) + "月");
            group.setCalendarBeanList(calendarBeans);
            // Inserting at 0 while walking backward leaves the list oldest first, with the current
            // month last.
            groups.add(0, group);

            // Month 0 steps back to month 11 of the previous year.
            if (month == 0) {
                year--;
                month = 11;
            } else {
                month--;
            }
        }

        return groups;
    }
}
