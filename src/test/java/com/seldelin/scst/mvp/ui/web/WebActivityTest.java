/*
 * Robolectric tests of WebActivity, opened with the same "url" and optional "title" extras the app
 * uses, while this test plays the page and Android. A ShadowWebView loads nothing, so the tests
 * call the WebViewClient and WebChromeClient hooks themselves and fake history, activity results,
 * permissions and the camera. Calls the page would make through window.app run on a separate
 * looper thread through js(), while the host drives the main looper. The static helpers are shared
 * with other bridge, permission and pay-result tests, and each test gets a fresh AppHost that is
 * stopped afterwards.
 */
package com.seldelin.scst.mvp.ui.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.common.hybrid.AndroidForJs;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.util.permission.PermissionRequestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity as the app opens it (AppUiUtils.startWebActivity*), with Android's and the page's part played here. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ---- helpers, also used by the bridge, permission and pay-result tests ----

    /** Opens the page as AppUiUtils.startWebActivityWithTitle does (title may be null). */
    public static WebActivity openPage(AppHost host, String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        // Without a title extra the page has to take its title from the loaded page.
        if (title != null) intent.putExtra("title", title);
        return host.open(intent);
    }

    public static ShadowWebView web(Activity page) {
        // The shadow records loaded URLs, history, back calls and the registered clients and
        // interfaces.
        return shadowOf((WebView) page.findViewById(R.id.webview));
    }

    /** window.app of the page. */
    public static AndroidForJs bridge(Activity page) {
        // The object the activity registered under the name "app".
        return (AndroidForJs) web(page).getJavascriptInterface("app");
    }

    /** Runs a bridge call as the page makes it: on the WebView's JavaBridge thread (a thread with a looper). */
    public static <T> T js(AppHost host, Callable<T> call) throws Exception {
        // A new looper thread per call, quit in the finally block, so no thread outlives the call.
        HandlerThread thread = new HandlerThread("JavaBridge");
        thread.start();
        try {
            FutureTask<T> task = new FutureTask<>(call);
            new Handler(thread.getLooper()).post(task);
            // The result of runUntil is ignored; if the task is not done within 5 s, get with a
            // zero wait throws TimeoutException, and an exception thrown by the call comes back
            // wrapped in ExecutionException.
            host.runUntil(task::isDone, 5000);
            // A zero-length step runs main-thread work the call posted just before it finished.
            host.run(0); // one more step for what the call started
            return task.get(0, TimeUnit.MILLISECONDS);
        } finally {
            thread.quitSafely();
        }
    }

    public static void jsRun(AppHost host, Runnable call) throws Exception {
        // Wraps a void bridge call as a Callable that returns null.
        js(host, () -> {
            call.run();
            return null;
        });
    }

    /** Waits until the page's WebView got this javascript: URL. */
    public static void awaitJs(AppHost host, Activity page, String js) {
        assertTrue("page got " + web(page).getLastLoadedUrl(),
                host.runUntil(() -> js.equals(web(page).getLastLoadedUrl()), 8000));
    }

    /** Android's permission dialog on PermissionRequestActivity: the user allows or refuses everything asked. */
    public static void answerPermissions(AppHost host, boolean allow) {
        PermissionRequestActivity dialog = host.waitFor(PermissionRequestActivity.class, 5000);
        ShadowActivity.PermissionsRequest asked = shadowOf(dialog).getLastRequestedPermission();
        // One result per requested permission, all granted or all denied.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Granting also marks the permissions as held by the application, so later permission
        // checks by the app pass, not only this callback.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The result is handed straight to the dialog activity, just as Android would deliver it.
        dialog.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        host.run(100);
    }

    /** The user logs in on LoginActivity (on top) with the SMS code the backend sent. */
    public static void logIn(AppHost host, String phone) {
        LoginActivity login = host.waitFor(LoginActivity.class, 5000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Unlike WalletTest's login helper, this one clicks the views directly and ends when the
        // login screen is finishing, not when Home is on top.
        login.findViewById(R.id.tl_get_code).performClick();
        assertTrue(host.runUntil(() -> host.backend.smsCode(phone) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(phone));
        login.findViewById(R.id.cbx_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(host.runUntil(login::isFinishing, 5000));
        host.run(100);
    }

    /** The last activity intent the app fired (Android hands it to another app). */
    public static Intent lastStarted() {
        // Takes the next intent from Robolectric's queue of started activities; each intent is
        // read only once.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String title(Activity page) {
        // Relies on the title bar's layout: child 1 is the title text and child 0 is the back
        // button.
        return ((TextView) ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString();
    }

    private static View backButton(Activity page) {
        return ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(0);
    }

    // ---- jobs ----

    @Test
    public void loadsTheUrlWithItsTitleAndTheBridge() {
        String url = host.backend.baseUrl() + "html/rules.html";
        WebActivity page = openPage(host, url, "工会章程");
        assertEquals(url, web(page).getLastLoadedUrl());
        assertTrue(bridge(page) != null);
        // The shadow never finishes loading, so the page-finished callback is called by hand to
        // make the title be set.
        web(page).getWebViewClient().onPageFinished((WebView) page.findViewById(R.id.webview), url);
        assertEquals("工会章程", title(page));
    }

    @Test
    public void showsThePageTitleUnlessItStartsWithADigit() {
        WebActivity page = openPage(host, host.backend.baseUrl() + "html/news.html", null);
        WebView view = page.findViewById(R.id.webview);
        web(page).pushEntryToHistory("工会新闻");
        web(page).getWebViewClient().onPageFinished(view, view.getUrl());
        assertEquals("工会新闻", title(page));
        // A history title beginning with a digit is ignored, so the earlier title stays.
        web(page).pushEntryToHistory("2024年度报告");
        web(page).getWebViewClient().onPageFinished(view, view.getUrl());
        assertEquals("工会新闻", title(page));
    }

    @Test
    public void backCallsClosewindowAndGoesBackThenClosesThePage() {
        WebActivity page = openPage(host, host.backend.baseUrl() + "html/a.html", null);
        // Two history entries make going back possible on the first back press.
        web(page).pushEntryToHistory(host.backend.baseUrl() + "html/a.html");
        web(page).pushEntryToHistory(host.backend.baseUrl() + "html/b.html");
        backButton(page).performClick();
        // On back the page is first sent closeWindow() and the WebView goes back one entry; the
        // activity stays open.
        assertEquals("javascript:closeWindow()", web(page).getLastLoadedUrl());
        assertEquals(1, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With one entry left the WebView can no longer go back, so back closes the activity.
        backButton(page).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void telAndWeixinPayLinksLeaveTheApp() {
        WebActivity page = openPage(host, host.backend.baseUrl() + "html/a.html", null);
        WebView view = page.findViewById(R.id.webview);
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(view, "tel://028-12345678"));
        Intent call = lastStarted();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:028-12345678", call.getDataString());
        String pay = "weixin://wap/pay?prepayid=wx201&package=1&noncestr=2&sign=3";
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(view, pay));
        // The weixin pay link is passed on unchanged.
        assertEquals(pay, lastStarted().getDataString());
        // An ordinary page URL is not intercepted, so the WebView loads it.
        assertFalse(web(page).getWebViewClient().shouldOverrideUrlLoading(view, host.backend.baseUrl() + "html/b.html"));
    }

    @Test
    public void fileChooserHandsThePickedImageToThePageOrNothingOnCancel() {
        WebActivity page = openPage(host, host.backend.baseUrl() + "html/upload.html", null);
        WebView view = page.findViewById(R.id.webview);
        AtomicReference<Uri[]> got = new AtomicReference<>();
        ValueCallback<Uri[]> callback = got::set;
        assertTrue(web(page).getWebChromeClient().onShowFileChooser(view, callback, null));
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent that asks for images.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://media/external/images/media/12");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, got.get());

        // Preset to an empty array so that the null checked below proves the callback was called
        // with null on cancel.
        got.set(new Uri[0]);
        web(page).getWebChromeClient().onShowFileChooser(view, callback, null);
        shadowOf(page).receiveResult(lastStarted(), Activity.RESULT_CANCELED, null);
        assertNull(got.get());
        assertEquals("取消上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraHandsTheTakenPhotoToThePageAsBase64() throws Exception {
        // A device's storage: mounted, public folders inside it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The external storage root is set to the folder holding the public Pictures folder, so
        // the photo path the app builds and the one built here point to the same place.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        WebActivity page = openPage(host, host.backend.baseUrl() + "html/avatar.html", null);
        // camera is called as the page calls it, on the bridge thread; it opens a popup menu on
        // the main thread.
        jsRun(host, bridge(page)::camera);
        host.run(100);
        // The picker's first row: take a photo.
        android.widget.PopupWindow menu = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("photo menu shown", menu != null && menu.isShowing());
        findText(menu.getContentView(), "拍照").performClick();
        // Taking the photo needs a permission, so the test allows it before the capture intent is
        // fired.
        answerPermissions(host, true);
        Intent capture = lastStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo where it was told.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is rebuilt from the last segment of the output URI inside Pictures, since no
        // camera app runs here.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment());
        photo.getParentFile().mkdirs();
        byte[] jpeg = "jpeg-bytes".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        }
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        // The app reads the file back and must hand the page exactly these bytes, Base64-encoded,
        // through img_data.
        awaitJs(host, page, "javascript:img_data('" + Base64.getEncoder().encodeToString(jpeg) + "')");
    }

    static View findText(View root, String text) {
        // Depth-first and ignores visibility, unlike WalletTest.find; returns the first match or
        // null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
