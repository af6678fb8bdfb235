/*
 * Stores and reads string values encrypted with CipherUtil's key through PrefsHelper. Both methods
 * lock on the class, so reads and writes run one at a time across threads.
 */
package prefs;

import android.content.Context;

import common.TextUtil;

import crypto.CipherUtil;

import java.util.HashMap;
import java.util.Map;

public class SecureStore {
  public static String getSecret(Context context, String fileName, String key) {
    synchronized (SecureStore.class) {
      // Any missing argument yields null rather than an error.
      if (null == context || TextUtil.isEmpty(fileName) || TextUtil.isEmpty(key)) {
        return null;
      }
      try {
        String secret = PrefsHelper.getString(context, fileName, key, "");
        // A key that was never stored reads as the empty default and returns null.
        if (TextUtil.isEmpty(secret)) {
          return null;
        }
        return CipherUtil.decrypt(CipherUtil.getKey(), secret);
      } catch (Throwable e) {
        return null;
      }
    }
  }


  public static void putSecret(Context context, String fileName, String key, String value) {
    synchronized (SecureStore.class) {
      if (TextUtil.isEmpty(fileName) || TextUtil.isEmpty(key) || null == context) {
        return;
      }
      try {
        // The value is encrypted before it is stored; any exception during encryption or saving is
        // swallowed and nothing is written.
        value = CipherUtil.encrypt(CipherUtil.getKey(), value);
        Map<String, String> values = new HashMap<>();
        values.put(key, value);
        PrefsHelper.putStrings(context, fileName, values);
      } catch (Throwable e) {
      }
    }
  }
}
