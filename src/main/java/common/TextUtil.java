/*
 * True for null or zero-length text; whitespace-only text still counts as not empty.
 */
package common;

public final class TextUtil {

  public static boolean isEmpty(String text) {
    return text == null || text.length() == 0;
  }
}
