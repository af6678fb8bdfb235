package com.st.videohelper.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the camera screen: new clip paths and photos taken from a clip.
 */
public class MediaHelper {

    public static String createVideoPath(Context context) {
        return new File(mediaDir(context), "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    /**
     * Saves the clip's first frame as a JPEG next to it and returns the JPEG's path.
     */
    public static String extractPhoto(Context context, String videoPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            throw new IOException("cannot read " + videoPath, e);
        } finally {
            retriever.release();
        }
        if (frame == null) {
            throw new IOException("no frame in " + videoPath);
        }
        File photo = new File(mediaDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getAbsolutePath();
    }

    private static File mediaDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
