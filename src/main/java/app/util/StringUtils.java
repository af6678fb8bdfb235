package app.util;

import java.util.Locale;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * Counts from 10000 on are shown in units of 万 with one decimal, as in "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.getDefault(), "%.1f万", count / 10000f);
    }

    public static boolean startsWithDigit(String s) {
        return isNotEmpty(s) && Character.isDigit(s.charAt(0));
    }
}
