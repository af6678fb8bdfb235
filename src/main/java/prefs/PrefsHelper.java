/*
 * Static helpers that read and write string values in private SharedPreferences files named by the
 * caller.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsHelper {

  public static String getString(Context context, String fileName, String key, String defaultValue) {
    SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    return sp.getString(key, defaultValue);
  }

  public static void putStrings(Context context, String fileName, Map<String, String> params) {
    SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    if (editor == null) {
      return;
    }
    // Passing a null value to putString removes that key from the file.
    for (String key : params.keySet()) {
      editor.putString(key, params.get(key));
    }
    // commit writes synchronously and returns a success flag, which is not checked here.
    editor.commit();
  }
}
