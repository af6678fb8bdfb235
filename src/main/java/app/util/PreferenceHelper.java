/*
 * Wraps the app's default shared preferences behind one shared instance. Every read and write
 * fetches the preferences through App.getAppContext, so the app context must be set first.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.seldelin.scst.App;

/**
 * The app's default shared preferences. An unset string reads as "", an unset flag as false.
 */
public class PreferenceHelper {
    private static final PreferenceHelper instance = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
