/*
 * Adds up the internal and external cache folders for display and empties both while keeping the
 * folders themselves.
 */
package utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import app.util.FileUtils2;

/**
 * The app's cache: its size for display and clearing it.
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        double mb = FileUtils2.getFileSize(context.getCacheDir().getPath(), 3);
        File external = context.getExternalCacheDir();
        // External storage can be unavailable, and then only the internal cache counts.
        if (external != null) {
            mb += FileUtils2.getFileSize(external.getPath(), 3);
        }
        // Two decimals, for example 1.5 gives "1.50MB".
        return String.format(Locale.CHINA, "%.2fMB", mb);
    }

    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static void clear(File dir) {
        // A null folder, or one that cannot be listed, is left alone.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils2.deleteRecursively(child);
            }
        }
    }
}
