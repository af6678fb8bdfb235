/*
 * Covers the profile screen and its neighbours on an AppHost: avatar upload from the album and
 * from the camera, editing the signature, another user's profile, About, the register and
 * find-password forms, and the picture viewer. setUp grants storage and camera permissions, mounts
 * external storage and registers a stub media provider so the camera flow can insert its output
 * entry. Avatar tests poll the backend's headPortrait, download the uploaded image and compare it
 * with what writeImage put on disk. The tests touch no shared fields beyond host.
 */
package com.seldelin.scst.mvp.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.fragment.MyTabTest;
import com.seldelin.scst.mvp.bean.Version;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.TimerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.AppUiUtils;
import app.util.Session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (own avatar and signature, another user's), About, the forms nothing starts, the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private static final String PHONE = "13800138000";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Granting these up front lets the album and camera flows start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mounted storage is needed for the camera's output file and the picked picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as on a device, the public Pictures folder lies in external storage (which the FileProvider serves)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // a device's media store takes the _data column from an app of target 27; Robolectric's refuses it
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            // Every insert succeeds and answers with id 1 appended to the given URI; nothing is
            // stored, and any query returns a null cursor.
            public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Logs PHONE in from the My tab and opens the own profile from the avatar there.
     */
    private UserInfoActivity openOwnProfile() {
        MyTabTest.loginFromMyTab(host, PHONE);
        host.click(R.id.iv_head_img);
        return host.waitFor(UserInfoActivity.class, 3000);
    }

    /** Taps the avatar and a row of the photo menu; returns what the screen asked Android to open. */
    private ShadowActivity.IntentForResult chooseAvatarSource(UserInfoActivity info, int row) {
        // Row 1 of the popup menu is the album and row 0 the camera, as the test below checks by
        // action.
        info.findViewById(R.id.iv_avatar).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(row).performClick();
        return shadowOf(info).getNextStartedActivityForResult();
    }

    private byte[] waitForUploadedAvatar() throws IOException {
        // Polls the backend until the user's headPortrait is non-empty, then until the session's
        // user has the same URL, so the profile has reloaded before the bytes are read.
        assertTrue(host.runUntil(() -> !host.backend.user(PHONE).get("headPortrait").getAsString().isEmpty(), 5000));
        String url = host.backend.user(PHONE).get("headPortrait").getAsString();
        assertTrue(host.runUntil(() -> url.equals(Session.getUser().getHead_portrait()), 5000)); // the profile reloaded
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the response in 4096-byte chunks until read returns no more.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app's start runs
    public void avatarFromAlbumAndFromCameraIsUploadedAndTheProfileReloads() throws Exception {
        UserInfoActivity info = openOwnProfile();
        ShadowActivity.IntentForResult pick = chooseAvatarSource(info, 1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "picked.png");
        // 2600×1800 is sent as 650×450: each side is divided by 4.
        writeImage(picked, 1, 2600, 1800); // a large picture is scaled down before it is sent
        shadowOf(info).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        java.awt.image.BufferedImage sent = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(waitForUploadedAvatar()));
        assertEquals(650, sent.getWidth());
        assertEquals(450, sent.getHeight());

        // Clearing headPortrait makes the next wait see the camera upload instead of the album's
        // URL.
        host.backend.updateUser(PHONE, "{\"headPortrait\":\"\"}");
        ShadowActivity.IntentForResult capture = chooseAvatarSource(info, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera would write to the output URI, so the test writes the file itself under the
        // public Pictures folder with the URI's last segment as its name.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        byte[] image = writeImage(photo, 2, 40, 30);
        // The result carries no data, as the picture is already at the output location.
        shadowOf(info).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        // The small 40×30 photo is uploaded byte for byte, unscaled.
        assertArrayEquals(image, waitForUploadedAvatar());
    }

    @Test
    public void signatureIsEditedSavedAndShownOnMyTab() {
        openOwnProfile();
        host.click(R.id.tv_signature);
        ModifySignatureActivity modify = host.waitFor(ModifySignatureActivity.class, 2000);
        ((EditText) modify.findViewById(R.id.et_nickname)).setText("天天向上");
        // Four characters typed give a counter of 4 out of 30.
        assertTrue(host.visibleTexts().contains("4/30"));
        ((ViewGroup) modify.findViewById(R.id.title_bar)).getChildAt(2).performClick(); // save
        host.waitFor(UserInfoActivity.class, 2000);
        assertTrue(host.runUntil(() -> "天天向上".equals(host.backend.user(PHONE).get("individualitySignature").getAsString()), 3000));
        host.top().finish();
        host.waitFor(HomeActivity.class, 2000);
        // The new signature also shows on the My tab after the profile closes.
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("天天向上"), 3000));
    }

    @Test
    public void anotherUsersProfileComesFromTheServer() {
        host.backend.updateUser("13900139000", "{\"userName\":\"李四\",\"individualitySignature\":\"你好\",\"orgName\":\"二分会\"}");
        JsonObject other = host.backend.user("13900139000");
        MyTabTest.loginFromMyTab(host, PHONE);
        Bundle bundle = new Bundle();
        // Passing another user's id makes the profile load that user from the server, including
        // the phone.
        bundle.putInt("userId", other.get("userId").getAsInt());
        AppUiUtils.startActivityWithBundle(host.top(), UserInfoActivity.class, bundle);
        host.waitFor(UserInfoActivity.class, 2000);
        assertTrue(host.runUntil(() -> host.visibleTexts().containsAll(Arrays.asList("个人信息", "李四", "你好", "二分会", "13900139000")), 3000));
    }

    @Test
    public void aboutShowsTextOffersTheUpdateAndOpensContactAndAgreements() {
        host.backend.seed("about", "{\"content\":\"职工服务平台\"}");
        // The backend offers 2.0 while the app shows V1.0, so About marks an update.
        host.backend.putVersion(2, "2.0", 0, "修复问题", "{base}files/app.apk");
        MyTabTest.openMyTab(host);
        host.click(R.id.tv_about);
        AbutUsActivity about = host.waitFor(AbutUsActivity.class, 2000);
        assertTrue(host.runUntil(() -> host.visibleTexts().containsAll(Arrays.asList("职工服务平台", "V1.0", "V2.0")), 3000));
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_show_update).getVisibility());
        assertNull(ShadowDialog.getLatestDialog()); // the check on opening only marks the update

        host.click(R.id.rl_version);
        // Accepting the dialog opens the update screen with the offered Version as its extra.
        MyTabTest.pressDialog(host, DialogInterface.BUTTON_POSITIVE);
        UpdateActivity update = host.waitFor(UpdateActivity.class, 2000);
        assertEquals("2.0", ((Version) update.getIntent().getSerializableExtra("version")).getVersion());
        update.finish();
        host.waitFor(AbutUsActivity.class, 2000);

        host.click(R.id.rl_contact);
        // Contact only toasts that online service is unavailable.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_privacy_desc);
        WebActivity web = host.waitFor(WebActivity.class, 2000);
        assertEquals(host.backend.baseUrl() + "html/service_agreement/html/UserPrivacyProtocol.html", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void registerAndFindPasswordFormsEnableOnBothFieldsAndCountDownLocally() {
        // Both forms are checked the same way, each opened, used and finished in turn.
        for (Class<? extends Activity> form : Arrays.<Class<? extends Activity>>asList(RegisterActivity.class, FindLoginPwdActivity.class)) {
            Activity screen = host.open(new Intent(RuntimeEnvironment.getApplication(), form));
            View button = screen.findViewById(R.id.btn_login);
            assertFalse(button.isEnabled());
            ((EditText) screen.findViewById(R.id.et_phone)).setText("   ");
            ((EditText) screen.findViewById(R.id.et_pwd)).setText("secret");
            assertFalse(button.isEnabled());
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800138000");
            assertTrue(button.isEnabled());
            TimerLayout code = screen.findViewById(R.id.tl_code);
            code.performClick();
            // Just over a second after the tap, the label already shows a running countdown.
            host.run(1100);
            String counting = code.getOne().getText().toString();
            assertTrue(counting, counting.startsWith("验证码已发送(11"));
            code.performClick(); // ignored while counting
            assertTrue(code.isCounting());
            // The countdown is local to the form: no code reached the backend.
            assertNull(host.backend.lastSmsCode()); // nothing sent
            screen.finish();
            // A short run lets the finished form close before the next one opens.
            host.run(100);
        }
    }

    @Test
    public void picDetailShowsOneImageOrAPagedListAndClosesOnTap() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Starting at index 1 shows 2/3; moving to page 2 shows 3/3.
        PicDetailActivity.startWithList(host.top(), new ArrayList<>(Arrays.asList(host.backend.baseUrl() + "files/a.jpg",
                host.backend.baseUrl() + "files/b.jpg", host.backend.baseUrl() + "files/c.jpg")), 1);
        PicDetailActivity list = host.waitFor(PicDetailActivity.class, 2000);
        ViewPager pager = list.findViewById(R.id.view_pager);
        // In list mode the single photo view is hidden; in single mode below, the pager is.
        assertEquals(View.GONE, list.findViewById(R.id.photo_view).getVisibility());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(host.visibleTexts().contains("2/3"));
        pager.setCurrentItem(2);
        assertTrue(host.visibleTexts().contains("3/3"));
        list.finish();
        host.waitFor(HomeActivity.class, 2000);

        PicDetailActivity.startWithUrl(host.top(), host.backend.baseUrl() + "files/a.jpg");
        PicDetailActivity one = host.waitFor(PicDetailActivity.class, 2000);
        assertEquals(View.GONE, one.findViewById(R.id.view_pager).getVisibility());
        // Tapping the single photo closes the viewer.
        host.click(R.id.photo_view);
        host.waitFor(HomeActivity.class, 2000);
    }

    /**
     * Writes a width×height PNG and returns the file's bytes, so an upload can be compared with
     * exactly what was on disk.
     */
    private static byte[] writeImage(File file, int seed, int width, int height) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random noise = new java.util.Random(seed); // noise keeps a large picture large as a PNG
        // Random colours on every fourth pixel of every fourth row; the fixed seed makes the same
        // image on each run.
        for (int y = 0; y < height; y += 4) for (int x = 0; x < width; x += 4) img.setRGB(x, y, noise.nextInt());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            javax.imageio.ImageIO.write(img, "png", out);
        }
        return Files.readAllBytes(file.toPath());
    }
}
