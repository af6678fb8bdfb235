/*
 * Tests what HomeActivity does by itself on start. This covers the popup advert from slot 131 and
 * where each go_type leads, the staff greeting shown to members after login, and the app-living
 * heartbeat that stores a mid and repeats it. Both the advert and the greeting are checked to show
 * once per day, by finishing Home, opening it again and expecting it to stay on top.
 */
package com.seldelin.scst.mvp.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.TextActivity;
import com.seldelin.scst.mvp.ui.staff.StaffCaseActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.DateUtils;
import app.util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HomeActivity's own work: the popup advert, the staff greeting and the app-living heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String PHONE = "13600136000";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private HomeActivity openHome() {
        // Starts HomeActivity directly, without going through login.
        return host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    @Test
    public void popupAdvertOpensByGoTypeOnceADay() {
        // Each row holds a go_type, the advert url and the class name of the activity that
        // clicking the image must open.
        String[][] adverts = {{"1", "", TextActivity.class.getName()}, {"2", "{base}files/pic.png", TextActivity.class.getName()},
                {"3", "{base}files/news.html", WebActivity.class.getName()}};
        for (String[] adv : adverts) {
            host.backend.seed("adverts", "{\"slot\":131,\"img\":\"{base}files/pic.png\",\"go_type\":" + adv[0]
                    + ",\"url\":\"" + adv[1] + "\",\"title\":\"通知\",\"content\":\"明天放假\"}");
            // Clears the date of the last shown advert so Home shows it again on each pass.
            PreferenceHelper.getInstance().putString("current_date_adv", "");
            openHome();
            host.waitFor(HomeImgActivity.class, 5000);
            host.click(R.id.img_view);
            assertTrue(host.runUntil(() -> host.top().getClass().getName().equals(adv[2]), 3000));
            // For go_type 1 the advert content itself must be shown as text.
            if (adv[0].equals("1")) assertTrue(host.visibleTexts().contains("明天放假"));
            host.top().finish();
            // Home is finished each pass so the next openHome starts it afresh and fetches the
            // advert again.
            host.waitFor(HomeActivity.class, 3000).finish();
            host.run(200);
        }
        // Shown today already: Home opens without it.
        assertEquals(DateUtils.getCurrentDate(), PreferenceHelper.getInstance().getString("current_date_adv"));
        openHome();
        host.run(2000);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void popupAdvertCloses() {
        host.backend.seed("adverts", "{\"slot\":131,\"img\":\"{base}files/pic.png\",\"go_type\":1}");
        openHome();
        host.waitFor(HomeImgActivity.class, 5000);
        // Closing the advert returns to Home without opening any target.
        host.click(R.id.img_close);
        host.waitFor(HomeActivity.class, 3000);
    }

    @Test
    public void membersGetTheStaffGreetingOnceADay() {
        // Marks this phone's user with source 1, which the test treats as a member for the
        // greeting.
        host.backend.updateUser(PHONE, "{\"source\":1}");
        host.backend.seed("staffCases", "{\"events\":1,\"title\":\"生日快乐\",\"templateContent\":\"祝您生日快乐\",\"url\":\"\"}");
        LoginActivity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        host.click(R.id.tl_get_code);
        assertTrue(host.runUntil(() -> host.backend.smsCode(PHONE) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        // Logging in from LoginActivity goes to the greeting first, not straight to Home.
        host.waitFor(StaffCaseActivity.class, 5000);
        assertTrue(host.visibleTexts().contains("祝您生日快乐"));
        host.click(R.id.iv_close);
        host.waitFor(HomeActivity.class, 3000).finish();
        host.run(200);
        // A second Home on the same day must not show the greeting again.
        openHome();
        host.run(2000);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void heartbeatStoresTheAppMid() {
        openHome();
        // The heartbeat sends its first beat on Home start and stores the mid that the server
        // returns.
        assertTrue(host.runUntil(() -> !PreferenceHelper.getInstance().getString("app_mid").isEmpty(), 3000));
        String mid = PreferenceHelper.getInstance().getString("app_mid");
        // The server's single livings row must hold the same mid.
        assertEquals(mid, host.backend.table("livings").get(0).get("mid").getAsString());
        // A minute later the heartbeat goes again with the stored mid, which the server keeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(host.runUntil(() -> host.backend.table("livings").get(0).get("beats").getAsInt() == 2, 3000));
        // Still one row, because the second beat reuses the stored mid instead of creating
        // another.
        assertEquals(1, host.backend.table("livings").size());
        assertEquals(mid, PreferenceHelper.getInstance().getString("app_mid"));
    }
}
