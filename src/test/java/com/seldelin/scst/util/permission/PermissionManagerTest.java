/*
 * Exercises PermissionManager through the JavaScript bridge of a WebActivity that shows a form
 * page served by the backend behind AppHost. Each test calls a bridge method that needs a runtime
 * permission and answers the PermissionRequestActivity dialog with answerPermissions. It then
 * checks the outcome: a contact-picker intent was started, a denial toast was shown, or the stored
 * flag that stops the page asking for location was set. Every test gets a fresh AppHost, and
 * tearDown stops it.
 */
package com.seldelin.scst.util.permission;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.common.hybrid.AndroidForJs;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.util.PreferenceHelper;

import static com.seldelin.scst.mvp.ui.web.WebActivityTest.answerPermissions;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.bridge;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.js;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.jsRun;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.lastStarted;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PermissionManager through its callers on a web page: the contact picker and the page's position. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private AppHost host;
    private WebActivity page;
    private AndroidForJs app;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        page = openPage(host, host.backend.baseUrl() + "html/form.html", null);
        app = bridge(page);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A contact pick is recognised by ACTION_PICK on the Contacts content URI; a null intent means
     * that nothing was started.
     */
    private static boolean picksContact(Intent intent) {
        return intent != null && Intent.ACTION_PICK.equals(intent.getAction())
                && ContactsContract.Contacts.CONTENT_URI.equals(intent.getData());
    }

    @Test
    public void grantedRunsTheActionAndLaterAsksNoMore() throws Exception {
        jsRun(host, app::getMobilePhoneNo);
        // The dialog activity must appear within five seconds and ask for exactly one permission,
        // READ_CONTACTS.
        PermissionRequestActivity dialog = host.waitFor(PermissionRequestActivity.class, 5000);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS),
                Arrays.asList(shadowOf(dialog).getLastRequestedPermission().requestedPermissions));
        answerPermissions(host, true);
        // Granting finishes the dialog, and the pending action then starts the contact picker.
        assertTrue(dialog.isFinishing());
        assertTrue(picksContact(lastStarted()));

        // The permission is now granted, so the second call goes straight to the picker: no dialog
        // opens and WebActivity stays on top.
        jsRun(host, app::getMobilePhoneNo);
        host.run(100);
        assertTrue(host.top() instanceof WebActivity);
        assertTrue(picksContact(lastStarted()));
    }

    @Test
    public void deniedIsReportedToTheCaller() throws Exception {
        jsRun(host, app::getMobilePhoneNo);
        answerPermissions(host, false);
        assertEquals("您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", ShadowToast.getTextOfLatestToast());
        // On denial the pending action is dropped, so no picker intent is started.
        assertFalse(picksContact(lastStarted()));
    }

    @Test
    public void rationaleForLocationStopsThePageAsking() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Makes the package manager report that a rationale should be shown for fine location,
        // which is the case that sets the stored flag.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        js(host, app::getPosition);
        // Reported before the dialog answers: the page will not ask again.
        assertTrue(host.top() instanceof PermissionRequestActivity);
        assertTrue(PreferenceHelper.getInstance().getBoolean("not_allow_location"));
        answerPermissions(host, false);

        // With the flag stored, a second getPosition call must not bring up a permission dialog.
        js(host, app::getPosition);
        host.run(200);
        assertFalse(host.top() instanceof PermissionRequestActivity);
    }
}
