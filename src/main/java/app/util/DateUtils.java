/*
 * Turns server timestamps in seconds into text with fixed patterns: every public formatter hands
 * its pattern to one private helper, which scales the seconds to milliseconds and formats them in
 * the device's default time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats timestamps in seconds, as the server sends them.
 */
public class DateUtils {
    private static String format(String pattern, long time) {
        // A new formatter is built on each call, so no formatter is shared between threads; the
        // seconds are multiplied by 1000, so 90 becomes 90000 ms.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
    }

    public static String getCurrentDate() {
        // Milliseconds are divided by 1000 so that format can multiply them back; any fraction of
        // a second is dropped.
        return formatDate(System.currentTimeMillis() / 1000);
    }

    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatDotDate(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String formatMinute(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatShortDateTime(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String formatChineseMinute(long time) {
        return format("yyyy年MM月dd日 HH:mm", time);
    }

    public static String formatChineseDateTime(long time) {
        return format("yyyy年MM月dd日 HH:mm:ss", time);
    }
}
