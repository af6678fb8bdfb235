/*
 * Tests of the publish flow from the Find tab, covering pictures, a video, empty text and leaving
 * a draft, all run against the AppHost backend. The static helpers login, openFind, shows and file
 * are also used by other test classes. Pictures reach the edit screen by handing a ClipData result
 * to the picker activity. The video comes through the Videos provider, which is registered under
 * the test.videos authority and maps URIs to files written by file. Each test checks the backend
 * moments table afterwards, and reads uploaded files back through their stored URL.
 */
package com.seldelin.scst.mvp.ui.publish;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.st.videohelper.ui.PlayVideoActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import static com.seldelin.scst.mvp.ui.moment.MomentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a moment from the Find tab: text with pictures or a video from the picker, the rules and the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * The account every test here logs in with; setUp gives it the name 张三, which becomes the
     * moment's author.
     */
    public static final String PHONE = "13900000008";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.backend.updateUser(PHONE, "{\"source\":1,\"userName\":\"张三\"}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Logs in as a user does (phone, the code from the SMS, consent) and returns the Home it lands on. */
    public static HomeActivity login(AppHost host, String phone) {
        LoginActivity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        host.click(R.id.tl_get_code);
        // Tapping get-code makes the backend record a code for this phone; polling for up to 5 s
        // avoids reading it too early.
        assertTrue(host.runUntil(() -> host.backend.smsCode(phone) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        return host.waitFor(HomeActivity.class, 5000);
    }

    /** Presses the Find tab of Home as a finger does. */
    public static void openFind(AppHost host) {
        // Pressed is set before the click and cleared after it, so code that checks isPressed
        // during the click treats it as a touch; running for 300 ms lets the tab switch settle.
        View tab = host.top().findViewById(R.id.home_rg_find);
        tab.setPressed(true);
        tab.performClick();
        tab.setPressed(false);
        host.run(300);
    }

    /** Runs until a visible text of the top screen contains the text. */
    public static boolean shows(AppHost host, String text) {
        // Substring match against every visible text, polled for up to 5 s; it returns false on
        // timeout instead of throwing, so callers wrap it in assertTrue.
        return host.runUntil(() -> host.visibleTexts().stream().anyMatch(t -> t.contains(text)), 5000);
    }

    /**
     * Writes the content as UTF-8 into the app cache dir, replacing any file of the same name; the
     * Videos provider resolves names in that same directory.
     */
    public static File file(String name, String content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** Taps the add cell, picks "从相册选择" and chooses the content in the system picker. */
    private PublishEditActivity pick(PublishEditActivity edit, Uri... chosen) {
        MatisseActivity picker = pickFrom(edit);
        // The first URI starts the clip and the rest are appended in order, so chosen needs at
        // least one element, or indexing [0] throws.
        ClipData clip = ClipData.newRawUri("", chosen[0]);
        for (int i = 1; i < chosen.length; i++) clip.addItem(new ClipData.Item(chosen[i]));
        Intent result = new Intent();
        result.setClipData(clip);
        // The result goes to the picker activity, which passes the choice back; the edit screen is
        // then waited for again, and callers keep the returned instance.
        shadowOf(picker).callOnActivityResult(1, Activity.RESULT_OK, result);
        return host.waitFor(PublishEditActivity.class, 3000);
    }

    private MatisseActivity pickFrom(PublishEditActivity edit) {
        RecyclerView grid = edit.findViewById(R.id.recyclerView);
        // The last cell of the grid is the add cell; tapping it opens a popup whose rows are
        // searched for the album entry.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image_view).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < popup.getChildCount(); i++) {
            if ("从相册选择".contentEquals(((TextView) popup.getChildAt(i)).getText())) popup.getChildAt(i).performClick();
        }
        return host.waitFor(MatisseActivity.class, 3000);
    }

    private static void tapPublish(PublishEditActivity edit) {
        // withText finds the title-bar view whose text is 发布.
        withText(edit.findViewById(R.id.title_bar), "发布").performClick();
    }

    @Test
    public void picturesArePublishedAndShownOnTopOfTheFeed() throws Exception {
        login(host, PHONE);
        openFind(host);
        host.click(R.id.navigation_edit);
        PublishEditActivity edit = host.waitFor(PublishEditActivity.class, 3000);
        ((EditText) edit.findViewById(R.id.content_edit)).setText("周末去爬山");
        // 周末去爬山 is 5 characters, so the counter reads 5/500.
        assertEquals("5/500", ((TextView) edit.findViewById(R.id.length_view)).getText().toString());
        edit = pick(edit, Uri.fromFile(file("a.jpg", "picture one")), Uri.fromFile(file("b.jpg", "picture two")));
        host.run(200);
        // 3 items: the two picked pictures plus the add cell.
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tapPublish(edit);
        host.waitFor(HomeActivity.class, 5000);
        assertTrue(shows(host, "周末去爬山"));
        List<JsonObject> moments = host.backend.table("moments");
        assertEquals(1, moments.size());
        assertEquals("张三", moments.get(0).get("userName").getAsString());
        // The second list entry must hold the second file's bytes, which shows the pictures were
        // uploaded and stored in picking order.
        String second = moments.get(0).getAsJsonArray("list").get(1).getAsJsonObject().get("path").getAsString();
        assertEquals("picture two", new String(readAll(new URL(second)), "UTF-8"));
    }

    @Test
    public void emptyTextIsRefusedAndADraftAsksBeforeLeaving() {
        login(host, PHONE);
        openFind(host);
        host.click(R.id.navigation_edit);
        PublishEditActivity edit = host.waitFor(PublishEditActivity.class, 3000);
        ((EditText) edit.findViewById(R.id.content_edit)).setText("   ");
        tapPublish(edit);
        host.run(500);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.backend.table("moments").isEmpty());

        // With a draft, back shows a dialog and keeps the screen open; the positive button then
        // leaves for Home.
        edit.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor(HomeActivity.class, 3000);
    }

    @Test
    public void aVideoFromThePickerIsPublishedAlone() throws Exception {
        // Registers Videos under test.videos before the picker queries it.
        Robolectric.setupContentProvider(Videos.class, "test.videos");
        file("clip.mp4", "video bytes");
        login(host, PHONE);
        openFind(host);
        host.click(R.id.navigation_edit);
        PublishEditActivity edit = host.waitFor(PublishEditActivity.class, 3000);
        ((EditText) edit.findViewById(R.id.content_edit)).setText("看我的视频");
        edit = pick(edit, Uri.parse("content://test.videos/clip.mp4"));
        host.run(200);
        // A video is published alone, so the grid holds one item and no add cell.
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tapPublish(edit);
        host.waitFor(HomeActivity.class, 5000);
        assertTrue(shows(host, "看我的视频"));
        // Tapping the video's cover in the feed must open the player.
        host.top().findViewById(R.id.custom_recycler_view).findViewById(R.id.cover_view).performClick();
        host.waitFor(PlayVideoActivity.class, 3000);
        JsonObject moment = host.backend.table("moments").get(0);
        // A video moment is stored with typ 2.
        assertEquals(2, moment.get("typ").getAsInt());
        String video = moment.getAsJsonArray("list").get(0).getAsJsonObject().get("path").getAsString();
        assertEquals("video bytes", new String(readAll(new URL(video)), "UTF-8"));
    }

    /** The media store as the picker sees it: a video file of the app's cache. */
    public static class Videos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Projection, selection and order are ignored; one row is returned with the cache-dir
            // path for the URI's last segment, e.g. clip.mp4 becomes cacheDir/clip.mp4.
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), uri.getLastPathSegment()).getPath()});
            return cursor;
        }
        /**
         * The write methods change nothing; the picker only reads.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static byte[] readAll(URL url) throws IOException {
        try (java.io.InputStream in = url.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096 bytes at a time until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
