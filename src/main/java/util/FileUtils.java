package util;

import android.net.Uri;

import java.io.File;

import app.util.FileUtils2;

/**
 * The file helpers of FileUtils2 under the name the user screens import.
 */
public class FileUtils extends FileUtils2 {

    public static Uri getFileUriWithProvider(File file) {
        return getFileUri(file);
    }
}
