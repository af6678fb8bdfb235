package prefs;

public final class SystemProperties {

  // Clears the property and always yields an empty value.
  public static String clearProperty(String key) {
    // Any exception, including for a null or empty key, is swallowed.
    try {
      System.clearProperty(key);
    } catch (Throwable e) {
    }
    return "";
  }
}
