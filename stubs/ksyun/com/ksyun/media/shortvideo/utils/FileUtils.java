// Stand-in for FileUtils of the Kingsoft short-video SDK (not served).
package com.ksyun.media.shortvideo.utils;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
