/*
 * Starts the two media sources the publish editor uses and unpacks the picker's result. Capture
 * goes to MakeVideoActivity under request code 1. Gallery picks go through a Matisse selection
 * under request code 2, built by configureSelector: images only for pickImages, all media types
 * for pickVideo. isOriginalSelected and getSelectedPaths read the returned intent inside the
 * caller's onActivityResult.
 */
package com.seldelin.scst.mvp.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seldelin.scst.R;
import com.st.videohelper.ui.MakeVideoActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import app.util.FileUtils2;

import java.util.ArrayList;
import java.util.Locale;

public class PublishMediaPicker {

    /**
     * Shared picker settings: numbered selection, the app's picker style, an original-file toggle
     * and Glide thumbnails at 0.85 scale; onlyPhoto both limits the MIME types to images and hides
     * the media-type switch.
     */
    private static SelectionCreator configureSelector(Matisse selector, boolean onlyPhoto, int maxCount) {
        return selector.choose(onlyPhoto ? MimeType.ofImage() : MimeType.ofAll())
                .countable(true)
                .theme(R.style.selectPhotoStyle)
                .maxSelectable(maxCount)
                .originalEnable(true)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .showSingleMediaType(onlyPhoto)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine());
    }

    public static boolean isOriginalSelected(Intent data) {
        return Matisse.obtainOriginalState(data);
    }

    public static ArrayList<String> getSelectedPaths(Context context, Intent data) {
        // The context argument is not read.
        return (ArrayList<String>) Matisse.obtainPathResult(data);
    }

    public static void startMakeVideo(Activity context, boolean isPhoto) {
        Intent intent = new Intent(context, MakeVideoActivity.class);
        intent.putExtra("onlyPhoto", isPhoto);
        // The onlyPhoto extra carries isPhoto, and the result comes back under request code 1.
        context.startActivityForResult(intent, 1);
    }

    public static void pickVideo(Activity context) {
        configureSelector(Matisse.from(context), false, 9)
                .addFilter(new com.zhihu.matisse.filter.Filter() {
                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        if (context instanceof Activity) {
                            if (item.isVideo()) {
                                // A video longer than 31000 ms is refused with a message naming 30
                                // seconds. A shorter one ends picking at once: the activity passed
                                // in gets a RESULT_OK intent with media_type 1 and the file path,
                                // which PublishEditActivity reads under request code 2.
                                if (item.duration > 31000L) {
                                    int length = 30;
                                    String msg = String.format(Locale.getDefault(), "视频文件时长超过%d秒，不能选取！", length);
                                    return new IncapableCause(msg);
                                }
                                Intent intent = new Intent();
                                intent.putExtra("media_type", 1);
                                intent.putExtra("mediaPth", FileUtils2.getPathFromUri(item.getContentUri()));
                                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                                ((Activity) context).finish();
                            }
                        }
                        // Images, and videos that did not end the picker above, are allowed.
                        return null;
                    }
                })
                .forResult(2);
    }

    public static void pickImages(Activity context, int maxCount) {
        // maxCount comes from the caller; PublishEditActivity passes 9 minus the pictures it
        // already holds.
        configureSelector(Matisse.from(context), true, maxCount)
                .forResult(2);
    }

}
