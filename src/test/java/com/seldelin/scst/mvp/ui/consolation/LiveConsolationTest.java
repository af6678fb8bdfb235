/*
 * Tests the life consolation screen reached as service 3, with two items seeded before each test.
 * A member (source 1) who applies with nothing picked stores nothing. Picking an item and applying
 * stores one apply for that item's id, and applying again for it is refused with no new row. A
 * guest is sent to login first; once logged in as a source 2 user, the same entry shows a toast
 * and leaves Home on top.
 */
package com.seldelin.scst.mvp.ui.consolation;

import android.content.Intent;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.seldelin.scst.mvp.ui.active.ActiveTest.clickText;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.logInHere;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.login;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.openService;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.shows;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 生活慰问: pick one item and apply; members only. */
@RunWith(RobolectricTestRunner.class)
public class LiveConsolationTest {
    private static final String PHONE = "13800138004";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Seeding the items in this order puts 婚育慰问 at index 1 of the backend table, which the
        // member test relies on.
        host.backend.seed("consolations", "[{\"name\":\"生病慰问\"},{\"name\":\"婚育慰问\"}]");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void memberAppliesForPickedItem() {
        // The user's source is set to 1 before logging in.
        host.backend.updateUser(PHONE, "{\"source\":1}");
        login(host, PHONE);
        openService(host, 3);
        LiveConsolationActivity screen = host.waitFor(LiveConsolationActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "生病慰问") && shows(host, "婚育慰问"), 5000));
        // Applying with no item picked must store no apply.
        host.click(R.id.apply_view);
        assertEquals(0, host.backend.table("applies").size());

        clickText(host, screen.findViewById(R.id.recy_view), "婚育慰问");
        host.click(R.id.apply_view);
        assertTrue(host.runUntil(() -> "提交成功！".equals(toast()), 5000));
        assertEquals(1, host.backend.table("applies").size());
        // The picked item's id is read from the backend rather than assumed, then compared with
        // the stored consolationId.
        int picked = host.backend.table("consolations").get(1).get("id").getAsInt();
        assertEquals(picked, host.backend.table("applies").get(0).get("consolationId").getAsInt());

        // Picking the same item again and applying is refused, and the table stays at one row.
        clickText(host, screen.findViewById(R.id.recy_view), "婚育慰问");
        host.click(R.id.apply_view);
        assertTrue(host.runUntil(() -> "您已申请".equals(toast()), 5000));
        assertEquals(1, host.backend.table("applies").size());
    }

    @Test
    public void guestsLogInAndEnterpriseUsersAreRefused() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        openService(host, 3);
        host.waitFor(LoginActivity.class, 5000);
        // The guest logs in on the login screen that the entry opened, as a source 2 user (an
        // enterprise user, per HomeTabTest).
        host.backend.updateUser(PHONE, "{\"source\":2}");
        logInHere(host, PHONE);
        openService(host, 3);
        assertEquals("该模块仅工会员工查看", toast());
        // The refusal opens no screen, so Home stays on top.
        assertTrue(host.top() instanceof HomeActivity);
    }
}
