/*
 * Tests the questionnaire list using the helpers from ConsultTest. A user is seeded in one union,
 * and two questionnaires are seeded where only one includes that union. The list is opened through
 * its home icon. The test then checks the hint on first open, the refusal toast for the one the
 * user may not join, the "mine" filter in the popup, and that opening an allowed one passes its
 * full url to WebActivity.
 */
package com.seldelin.scst.mvp.ui.investigation;

import android.view.View;
import android.widget.PopupWindow;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.seldelin.scst.mvp.ui.consult.ConsultTest.PHONE;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.clickText;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.home;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.openIcon;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.shows;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaires: the list, the all/mine filter, the one-time hint and opening one. */
@RunWith(RobolectricTestRunner.class)
public class InvestigationTest {
    private AppHost host;

    @After
    public void tearDown() {
        // The host is made inside the test, not in a @Before method, so it may still be null if
        // setup failed.
        if (host != null) host.stop();
    }

    @Test
    public void listFiltersToMineAndOpensAllowedOnes() throws Exception {
        host = home();
        // The user's org name decides which questionnaires they may join, by matching it against
        // each questionnaire's unions list.
        host.backend.seed("users", "{\"telephone\":\"" + PHONE + "\",\"orgName\":\"机关工会\"}");
        // The first questionnaire lists the user's union and the second does not, so only the
        // first is open to this user.
        host.backend.seed("investigations", "[{\"title\":\"职工满意度调查\",\"unions\":\"机关工会,后勤工会\",\"status\":1,"
                + "\"signNumber\":3,\"startTime\":\"2024-01-01\",\"url\":\"{base}files/q1.html\"},"
                + "{\"title\":\"食堂意见征集\",\"unions\":\"后勤工会\",\"status\":1,\"signNumber\":5,\"startTime\":\"2024-02-01\","
                + "\"url\":\"{base}files/q2.html\"}]");
        signIn(host);
        openIcon(host, "investigation", InvestigationActivity.class);
        View hint = host.top().findViewById(R.id.toast_layout);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Tapping the hint's confirm area hides it.
        host.click(R.id.toast_know_layout);
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue(host.runUntil(() -> shows(host, "职工满意度调查") && shows(host, "食堂意见征集"), 5000));

        clickText(host, "食堂意见征集");
        // Tapping a questionnaire whose unions exclude the user only shows a toast and stays on
        // the list.
        assertEquals("您没有参与权限，点击筛选查看能参与的", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof InvestigationActivity);

        clickText(host, "筛选");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The filter opens a PopupWindow, so its "mine" option is found in the latest popup's
        // content view.
        popup.getContentView().findViewById(R.id.tv_select_mine).performClick();
        assertTrue(host.runUntil(() -> shows(host, "我参与的") && shows(host, "职工满意度调查") && !shows(host, "食堂意见征集"), 5000));

        clickText(host, "职工满意度调查");
        WebActivity web = host.waitFor(WebActivity.class, 5000);
        // The seeded {base} url must reach WebActivity with the backend's base url in its place.
        assertTrue(web.getIntent().getExtras().toString().contains(host.backend.baseUrl() + "files/q1.html"));
        web.finish();
        host.waitFor(InvestigationActivity.class, 5000).finish();
        host.run(300);

        openIcon(host, "investigation", InvestigationActivity.class);
        // Reopening the list must not show the hint again; any state but VISIBLE passes.
        assertFalse(host.top().findViewById(R.id.toast_layout).getVisibility() == View.VISIBLE);
    }
}
