/*
 * Starts the system content picker for images with multiple selection allowed and waits for its
 * result through ActivityResultFragment. Each chosen Uri is turned into a file path by
 * FileUtils2.getPathFromUri, and the listener gets them all in one list.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick pictures from the gallery and hands their file paths to the listener. A
 * cancelled pick calls nothing.
 */
public class ImagePicker {
    /**
     * Request code passed with the intent so that the result can be matched to this pick.
     */
    private static final int REQUEST_PICK = 4001;

    public interface OnImagesPickedListener {
        void onImagesPicked(List<String> paths);
    }

    public static void pickImages(FragmentActivity activity, OnImagesPickedListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        ActivityResultFragment.getInstance(activity).startForResult(intent, REQUEST_PICK).subscribe(result -> {
            // A result other than RESULT_OK or without data ends the callback before the listener
            // is reached.
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            List<String> paths = new ArrayList<>();
            // With several images chosen the Uris come in ClipData; with one they may come only as
            // the intent's data, so both are checked.
            ClipData clipData = result.getData().getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    // getPathFromUri gives null for a Uri with no file path, so entries of the
                    // list may be null.
                    paths.add(FileUtils2.getPathFromUri(clipData.getItemAt(i).getUri()));
                }
            } else if (result.getData().getData() != null) {
                paths.add(FileUtils2.getPathFromUri(result.getData().getData()));
            }
            // The listener is called even when neither source held a Uri, with an empty list.
            listener.onImagesPicked(paths);
        });
    }

    public static void selectImages(FragmentActivity activity, OnImagesPickedListener listener) {
        pickImages(activity, listener);
    }
}
