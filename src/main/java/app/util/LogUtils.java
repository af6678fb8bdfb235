/*
 * Logging switches and helpers. Every flag starts false, so nothing is logged until one is turned
 * on. debug tags each message with the caller's class, method and line taken from the current
 * stack, then sends it to listener if one is set, or else to Log.d.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.Locale;

public class LogUtils {
    public static String tagPrefix = "ChengduCulture/www";
    public static LogListener listener;

    /**
     * Read once, when the class loads.
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    public static boolean debugEnabled = false;
    public static boolean infoEnabled = false;
    public static boolean warnEnabled = false;
    public static boolean errorEnabled = false;
    public static boolean verboseEnabled = false;
    public static boolean fileLogEnabled = false;

    /**
     * Each thread lazily gets its own FormatBuffer, whose Formatter writes into its StringBuilder.
     */
    private static final ThreadLocal<FormatBuffer> formatBuffers = new ThreadLocal<FormatBuffer>() {
        @Override
        protected FormatBuffer initialValue() {
            return new FormatBuffer();
        }
    };

    public interface LogListener {
        /**
         * Print a newline message.
         *
         * @param tag Used to identify the source of a log message.  It usually identifies
         *            the class or activity where the log call occurs.
         * @param msg The message you would like logged.
         */
        void print(String tag, String msg);
    }

    public static void debug(String msg) {
        if (!debugEnabled) {
            return;
        }
        String tag = buildTag(getCallerElement());
        if (listener != null) {
            listener.print(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    /**
     * Uses neither listener nor the caller tag: the tag is tagPrefix alone, and the context's
     * string form is appended to the message.
     */
    public static void log(String msg, Context context) {
        if (debugEnabled) {
            Log.d(tagPrefix, msg + " " + context);
        }
    }

    private static String buildTag(StackTraceElement element) {
        String clsName = element.getClassName();
        clsName = clsName.substring(clsName.lastIndexOf(".") + 1);
        clsName = String.format("%s.%s(Line:%d)", clsName, element.getMethodName(), element.getLineNumber());

        if (!TextUtils.isEmpty(tagPrefix)) {
            clsName = tagPrefix + ":" + clsName;
        }

        return clsName;
    }

    private static StackTraceElement getCallerElement() {
        // On Android, index 4 skips the frames of the stack-trace call, getCallerElement and
        // debug, landing on debug's caller; calling this from any other depth picks a different
        // frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static class FormatBuffer {
        private StringBuilder builder;
        private Formatter formatter;

        public FormatBuffer() {
            builder = new StringBuilder();
            formatter = new Formatter(builder);
        }


    }
}
