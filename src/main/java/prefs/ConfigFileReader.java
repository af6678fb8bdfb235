package prefs;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class ConfigFileReader {

  /**
   * Reads the first line of a file given relative to the external storage root; a missing or
   * unreadable file gives "".
   */
  public static String read(String path) {
    File file = new File(Environment.getExternalStorageDirectory(), path);
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String line = reader.readLine();
      return line == null ? "" : line.trim();
    } catch (IOException e) {
      return "";
    }
  }
}
