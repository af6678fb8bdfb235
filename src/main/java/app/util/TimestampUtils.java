package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps in seconds, as strings, to and from date text.
 */
public class TimestampUtils {

    /**
     * "1700000000" gives "2023-11-15 06:13" (local time); text that is no number is returned as is.
     */
    public static String formatTimestamp(String seconds) {
        try {
            long time = Long.parseLong(seconds) * 1000;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * Parses "yyyy年M月d日HH时mm分ss秒" and gives the seconds since 1970 as text, "0" when it does
     * not parse.
     */
    public static String parseDateTimeToTimestamp(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy年M月d日HH时mm分ss秒", Locale.CHINA).parse(dateTime);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }
}
