// Stand-in for Matisse's picker screen (not served by any registry). It lets the user choose through the system's
// content picker, runs the selection's filters on each chosen item (a rejected one is dropped and its cause shown;
// a filter may also finish this screen with a result of its own), keeps at most maxSelectable items and returns
// their file paths. Must be declared in the app's manifest, as the library's own manifest would.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Differs from the Matisse library, whose own grid stops the user at maxSelectable: here, items
 * past that count from the system picker are dropped silently. A rejected item's cause is always
 * shown as a toast. The original flag is always returned false, whatever originalEnable says. No
 * content URIs come back beside the paths. When nothing is kept, the screen finishes with
 * RESULT_CANCELED.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_PATHS = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL = "extra_result_original_enable";
    private static final int REQUEST_PICK = 1;

    /** The selection being made; set by SelectionCreator.forResult. */
    public static SelectionCreator selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (selection != null && selection.themeId != 0) setTheme(selection.themeId);
        super.onCreate(savedInstanceState);
        if (selection == null) {
            finish();
            return;
        }
        setRequestedOrientation(selection.orientation);
        if (savedInstanceState != null) return;
        List<String> types = new ArrayList<>();
        for (MimeType type : selection.mimeTypes) types.add(type.name().toLowerCase() + "/*");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.size() == 1 ? types.get(0) : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selection.maxSelectable > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= selection.maxSelectable) break;
            Item item = new Item(uri, getContentResolver().getType(uri), durationOf(uri));
            IncapableCause cause = null;
            for (Filter filter : selection.filters) {
                cause = filter.filter(this, item);
                if (cause != null || isFinishing()) break;
            }
            if (isFinishing()) return;
            if (cause != null) {
                Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                continue;
            }
            String path = pathOf(uri);
            if (path != null) paths.add(path);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_PATHS, paths)
                    .putExtra(EXTRA_RESULT_ORIGINAL, false));
        }
        finish();
    }

    private long durationOf(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The file behind the content; content without one is copied into the cache. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        File copy = new File(getCacheDir(), "matisse_" + System.nanoTime());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
