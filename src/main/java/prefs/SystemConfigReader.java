/*
 * Looks up a setting in the JVM system properties and falls back to a file named by the key under
 * the .SystemConfig directory.
 */
package prefs;

import common.TextUtil;

import java.io.File;

public final class SystemConfigReader {

  public static String readConfig(String key) {
    String value = "";
    try {
      // getProperty throws on a null or empty key; the catch leaves the value empty so the file
      // fallback runs.
      value = System.getProperty(key);
    } catch (Throwable e) {
    }
    if (TextUtil.isEmpty(value)) {
      value = ConfigFileReader.read(".SystemConfig" + File.separator + key);
    }
    return value;
  }
}
