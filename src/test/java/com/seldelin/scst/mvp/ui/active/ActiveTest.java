/*
 * Exercises the union activity screens end to end. Each test seeds the host backend with activity,
 * sign-up and user rows, logs in through the real LoginActivity, and walks Home's 服务 tab to the
 * list. It then checks visible texts, toasts, popups, dialogs and the backend tables after each
 * action. The public static helpers are also imported by other test classes, so changing them
 * affects those tests too.
 */
package com.seldelin.scst.mvp.ui.active;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Union activities: list with filter and hint, ranking, detail with sign-up and cancel, signed-up people, my activities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActiveTest {
    /**
     * The phone the tests log in with; member() and backend.user() find the same user row by it.
     */
    static final String PHONE = "13800138001";
    private AppHost host;
    /**
     * Epoch seconds taken once per test, matching the start, end and createTime fields seeded
     * below.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ---- helpers shared by this area's tests ----

    /** Logs in through LoginActivity as a user does (phone, code from the SMS, consent); ends on Home. */
    public static void login(AppHost host, String phone) {
        // Opens LoginActivity directly by Intent rather than through the launch flow, so no
        // update, consent or advert screens run.
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        logInHere(host, phone);
    }

    /** Fills in and sends the LoginActivity on top; ends on Home. */
    public static void logInHere(AppHost host, String phone) {
        LoginActivity login = host.waitFor(LoginActivity.class, 5000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        host.click(R.id.tl_get_code);
        // Polls the backend until it holds a code for this phone, since the code only exists after
        // the get-code request has landed.
        assertTrue(host.runUntil(() -> host.backend.smsCode(phone) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        host.waitFor(HomeActivity.class, 5000);
    }

    /** On Home: the 服务 tab, its 服务 page, then the entry at this position of the service grid. */
    public static void openService(AppHost host, int position) {
        HomeActivity home = host.waitFor(HomeActivity.class, 5000);
        View tab = home.findViewById(R.id.home_rg_service);
        // Holds the pressed state around the click, as a real touch would, before the tab
        // switches.
        tab.setPressed(true);
        tab.performClick();
        tab.setPressed(false);
        host.run(300);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        host.run(300);
        RecyclerView grid = null;
        // Scans the whole window depth first and keeps overwriting grid, so the last shown
        // RecyclerView with a GridLayoutManager wins; the grid is found by layout type, not by id.
        for (View v : views(home.getWindow().getDecorView(), RecyclerView.class)) {
            if (v.isShown() && ((RecyclerView) v).getLayoutManager() instanceof GridLayoutManager) grid = (RecyclerView) v;
        }
        // Copied into an effectively final local so the lambda below can use it.
        RecyclerView list = grid;
        // Waits until the grid has laid out more children than position, so getChildAt(position)
        // exists; position counts laid-out children only.
        assertTrue(host.runUntil(() -> list.getChildCount() > position, 5000));
        list.getChildAt(position).performClick();
        host.run(300);
    }

    /**
     * Collects root and every descendant that is an instance of type, in depth-first pre-order
     * with root first; a root that is not a ViewGroup yields at most itself.
     */
    public static List<View> views(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Clicks the shown TextView with exactly this text under root. */
    public static void clickText(AppHost host, View root, String text) {
        for (View v : views(root, TextView.class)) {
            // contentEquals needs the whole text to match, so "职工运动会" does not match "职工运动会简介";
            // the first shown match in pre-order is taken.
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                host.run(300);
                return;
            }
        }
        // Reached only when no shown TextView matches, and it fails the test with the text that
        // was sought.
        throw new AssertionError("no text " + text);
    }

    /**
     * Substring match over every visible text, unlike the exact match in clickText: "30人" also
     * matches "已参与1人/30人".
     */
    public static boolean shows(AppHost host, String text) {
        for (String t : host.visibleTexts()) if (t.contains(text)) return true;
        return false;
    }

    public static PopupWindow popup() {
        // The latest PopupWindow Robolectric recorded for the application; callers read it right
        // after the click that opens the filter.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static String toast() {
        // Text of the latest toast; it stays set across later actions, so checks must follow the
        // action that shows the expected toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds one activity row. detail is itself a JSON string nested inside the row, hence the
     * escaped quotes, and it repeats start and end with an address. description wraps the title,
     * so "职工运动会" gives "<p>职工运动会简介</p>", which the detail screen is checked for.
     */
    private int seedActive(String title, long start, long end, int limits, String orgName) {
        host.backend.seed("actives", "{\"title\":\"" + title + "\",\"cover\":\"{base}files/pic.png\",\"limits\":" + limits
                + ",\"start\":" + start + ",\"end\":" + end + ",\"createTime\":" + now + ",\"orgName\":\"" + orgName
                + "\",\"description\":\"<p>" + title + "简介</p>\",\"detail\":\"{\\\"address\\\":\\\"职工之家\\\",\\\"startTemp\\\":"
                + start + ",\\\"endTemp\\\":" + end + "}\"}");
        // Returns the id of the last actives row, which is the row just seeded as long as seed
        // appends.
        List<JsonObject> rows = host.backend.table("actives");
        return rows.get(rows.size() - 1).get("id").getAsInt();
    }

    private void member(String phone, String orgName) {
        // Makes the phone's user a member of orgName. Without this call the detail refuses
        // sign-up, as in nonMemberIsRefusedWithoutRequest, and an activity seeded with the same
        // orgName shows it as its limit.
        host.backend.updateUser(phone, "{\"source\":1,\"orgName\":\"" + orgName + "\",\"orgType\":2}");
    }

    /**
     * Logs in, opens the second service entry (the activity list) and opens the titled detail. It
     * returns only once info_layout is shown, so the detail fields are filled.
     */
    private ActiveInfoActivity openDetailFromList(String title) {
        login(host, PHONE);
        openService(host, 1);
        ActiveListActivity list = host.waitFor(ActiveListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, title), 5000));
        clickText(host, list.findViewById(R.id.view_pager), title);
        ActiveInfoActivity info = host.waitFor(ActiveInfoActivity.class, 5000);
        assertTrue(host.runUntil(() -> info.findViewById(R.id.info_layout).isShown(), 5000));
        return info;
    }

    private String signText() {
        // Reads from whichever activity is on top, so it also works after the detail is reopened.
        return ((TextView) host.top().findViewById(R.id.status_sign_view)).getText().toString();
    }

    // ---- jobs ----

    @Test
    public void listFiltersAllAndMineAndShowsHintOnce() {
        // limits 30 shows as "30人" and limits 0 as "人数不限". The sign-up row needs the userId
        // assigned at login, so it is seeded after login. The advice row of type 8 feeds the
        // tv_technology page.
        member(PHONE, "");
        seedActive("职工运动会", now - 3600, now + 86400, 30, "");
        int mine = seedActive("读书分享会", now - 3600, now + 86400, 0, "");
        host.backend.seed("advice", "{\"type\":8,\"title\":\"技能比武快讯\",\"createTime\":" + now + "}");
        login(host, PHONE);
        host.backend.seed("signUps", "{\"activeId\":" + mine + ",\"userId\":" + host.backend.user(PHONE).get("userId") + ",\"status\":2}");
        openService(host, 1);
        ActiveListActivity list = host.waitFor(ActiveListActivity.class, 5000);
        host.runUntil(() -> shows(host, "职工运动会") && shows(host, "读书分享会"), 5000);
        assertTrue(host.visibleTexts().toString(), shows(host, "职工运动会") && shows(host, "读书分享会"));
        assertTrue(host.visibleTexts().toString(), shows(host, "30人") && shows(host, "人数不限"));
        host.click(R.id.toast_know_layout);
        // Dismissing the hint hides toast_layout, and the last lines reopen the list and expect it
        // still hidden, so the hint shows only once.
        assertFalse(list.findViewById(R.id.toast_layout).isShown());

        clickText(host, list.findViewById(R.id.title_bar), "筛选");
        PopupWindow popup = popup();
        // The popup's union row is hidden, which is why the ranking test opens ActiveRankActivity
        // directly.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.tv_select_union).getVisibility());
        popup.getContentView().findViewById(R.id.tv_select_mine).performClick();
        // The mine filter keeps only the activity this user signed up for, and the title-bar text
        // becomes "我参与的", which is clicked next to reopen the popup.
        assertTrue(host.runUntil(() -> !shows(host, "职工运动会") && shows(host, "读书分享会"), 5000));
        assertTrue(shows(host, "我参与的"));
        clickText(host, list.findViewById(R.id.title_bar), "我参与的");
        popup().getContentView().findViewById(R.id.tv_select_all).performClick();
        assertTrue(host.runUntil(() -> shows(host, "职工运动会"), 5000));

        host.click(R.id.tv_technology);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(host.runUntil(() -> shows(host, "技能比武快讯"), 5000));

        list.finish();
        openService(host, 1);
        ActiveListActivity again = host.waitFor(ActiveListActivity.class, 5000);
        assertFalse(again.findViewById(R.id.toast_layout).isShown());
    }

    /** The ranking's only entry (the filter popup's union row) is hidden by the code, so it is opened as that row would. */
    @Test
    public void rankListsOrganisationsByType() {
        // Two sign-ups share one organisation and must show as "2次", while the status 4 row (电厂工会)
        // must not appear. The orgType 1 row shows on the default page before tv_union switches to
        // the orgType 2 ranking.
        int id = seedActive("职工运动会", now - 3600, now + 86400, 0, "");
        host.backend.seed("signUps", "[{\"activeId\":" + id + ",\"userId\":1,\"status\":2,\"orgName\":\"第一机械制造厂工会委员会分会\",\"orgType\":2},"
                + "{\"activeId\":" + id + ",\"userId\":2,\"status\":2,\"orgName\":\"第一机械制造厂工会委员会分会\",\"orgType\":2},"
                + "{\"activeId\":" + id + ",\"userId\":3,\"status\":2,\"orgName\":\"纺织厂工会\",\"orgType\":2},"
                + "{\"activeId\":" + id + ",\"userId\":4,\"status\":4,\"orgName\":\"电厂工会\",\"orgType\":2},"
                + "{\"activeId\":" + id + ",\"userId\":5,\"status\":2,\"orgName\":\"直属电子公司\",\"orgType\":1}]");
        ActiveRankActivity rank = host.open(new Intent(RuntimeEnvironment.getApplication(), ActiveRankActivity.class));
        assertTrue(host.runUntil(() -> shows(host, "直属电子公司"), 5000));
        host.click(R.id.tv_union);
        // Long names are cut: "第一机械制造厂工会委员会分会" has fourteen characters and shows as its first ten
        // plus "...".
        assertTrue(host.runUntil(() -> shows(host, "第一机械制造厂工会委..."), 5000));
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.indexOf("第一名") < texts.indexOf("第一机械制造厂工会委...")
                && texts.contains("2次") && texts.contains("纺织厂工会") && !texts.contains("电厂工会"));
        clickText(host, rank.findViewById(R.id.view_pager), "第一机械制造厂工会委...");
        // Tapping a ranked row opens a dialog that shows the full, uncut name.
        Dialog bubble = ShadowDialog.getLatestDialog();
        assertTrue(bubble.isShowing());
        assertEquals("第一机械制造厂工会委员会分会", ((TextView) bubble.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void signUpThenCancelOnDetail() {
        // The user and the activity share orgName, so the limit reads "参与限制：纺织厂工会" and sign-up is
        // allowed.
        member(PHONE, "纺织厂工会");
        seedActive("职工运动会", now - 3600, now + 86400, 30, "纺织厂工会");
        ActiveInfoActivity info = openDetailFromList("职工运动会");
        assertTrue(shows(host, "参与限制：纺织厂工会") && shows(host, "职工之家") && shows(host, "职工运动会简介"));
        assertTrue(shows(host, "结束报名"));
        assertEquals("我要报名", signText());

        host.click(R.id.status_layout);
        // After the sign-up, the pending-review toast shows and the count becomes "已参与1人/30人".
        assertTrue(host.runUntil(() -> "已报名".equals(signText()), 5000));
        assertEquals("报名成功，等待审核！", toast());
        assertTrue(shows(host, "已参与1人/30人"));
        assertTrue(host.runUntil(() -> info.findViewById(R.id.join_icon_rv).isShown(), 5000));

        // more_view inside the participant icons opens the full sign-up list, and close_view
        // returns to the same detail.
        info.findViewById(R.id.join_icon_rv).findViewById(R.id.more_view).performClick();
        ActiveSignListActivity people = host.waitFor(ActiveSignListActivity.class, 5000);
        RecyclerView grid = ((CustomRecyclerView) people.findViewById(R.id.recycler_view)).getmRecycler();
        assertTrue(host.runUntil(() -> grid.getAdapter().getItemCount() > 0, 5000));
        host.click(R.id.close_view);
        host.waitFor(ActiveInfoActivity.class, 5000);

        ((TitleBarView) info.findViewById(R.id.title_bar)).getRightImg().performClick();
        // The right title-bar icon opens a dialog offering "取消报名"; an AlertDialog then asks for
        // confirmation through its positive button.
        host.run(300);
        clickText(host, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消报名");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> "已取消".equals(signText()), 5000));
        assertTrue(info.findViewById(R.id.ll_sign_again).isShown());
        // The only sign-up row now has status 4, the value both cancel tests expect.
        assertEquals(4, host.backend.table("signUps").get(0).get("status").getAsInt());

        // ll_sign_again is shown after a cancel, and it signs up again from the same detail.
        host.click(R.id.ll_sign_again);
        assertTrue(host.runUntil(() -> "已报名".equals(signText()), 5000));
    }

    @Test
    public void myActivitiesCancelSignUp() {
        // Only the first activity gets a sign-up, so the list reached from the 我的 tab through
        // tv_activity must show it and not the other.
        member(PHONE, "");
        int id = seedActive("职工运动会", now - 3600, now + 86400, 0, "");
        seedActive("读书分享会", now - 3600, now + 86400, 0, "");
        login(host, PHONE);
        host.backend.seed("signUps", "{\"activeId\":" + id + ",\"userId\":" + host.backend.user(PHONE).get("userId") + ",\"status\":2}");
        // The same pressed, click, released sequence that openService uses for its tab.
        View myTab = host.top().findViewById(R.id.home_rg_my);
        myTab.setPressed(true);
        myTab.performClick();
        myTab.setPressed(false);
        host.run(300);
        host.click(R.id.tv_activity);
        ActiveJoinActivity join = host.waitFor(ActiveJoinActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "职工运动会"), 5000));
        assertFalse(shows(host, "读书分享会"));
        host.click(R.id.tv_cancel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // After confirming, tv_cancel hides on that row; reopening the detail from the list then
        // shows "已取消".
        assertTrue(host.runUntil(() -> !join.findViewById(R.id.tv_cancel).isShown(), 5000));
        assertEquals(4, host.backend.table("signUps").get(0).get("status").getAsInt());
        clickText(host, join.findViewById(R.id.custom_recycler_view), "职工运动会");
        host.waitFor(ActiveInfoActivity.class, 5000);
        assertTrue(host.runUntil(() -> "已取消".equals(signText()), 5000));
    }

    // ---- rules and error paths ----

    @Test
    public void fullActivityRefusesSignUp() {
        // limits 1 plus one existing sign-up by another user makes the activity full: "已参与1人/1人"
        // shows, the refusal toast is waited for, and the button stays "我要报名".
        member(PHONE, "");
        int id = seedActive("职工运动会", now - 3600, now + 86400, 1, "");
        host.backend.seed("signUps", "{\"activeId\":" + id + ",\"userId\":1,\"status\":2}");
        openDetailFromList("职工运动会");
        assertTrue(shows(host, "已参与1人/1人"));
        host.click(R.id.status_layout);
        assertTrue(host.runUntil(() -> "报名人数已满".equals(toast()), 5000));
        assertEquals("我要报名", signText());
    }

    @Test
    public void nonMemberIsRefusedWithoutRequest() {
        // No member() call here, so the refusal toast is checked at once and the signUps table
        // stays empty: no sign-up is stored.
        seedActive("职工运动会", now - 3600, now + 86400, 0, "");
        openDetailFromList("职工运动会");
        host.click(R.id.status_layout);
        assertEquals("不可报名，仅限工会会员报名！", toast());
        assertEquals(0, host.backend.table("signUps").size());
    }

    @Test
    public void notStartedCountsDownAndEndedIsClosed() {
        member(PHONE, "");
        // One activity starts two days ahead and one ended a day ago. Before the start, the detail
        // shows the down_layout countdown and hides the sign button; after the end it shows
        // "报名已结束". In both cases a click adds no signUps row.
        seedActive("未来活动", now + 2 * 86400, now + 3 * 86400, 10, "");
        seedActive("往期活动", now - 2 * 86400, now - 86400, 10, "");
        ActiveInfoActivity info = openDetailFromList("未来活动");
        assertTrue(shows(host, "开始报名 可参与人数：10人"));
        assertTrue(info.findViewById(R.id.down_layout).isShown());
        assertFalse(info.findViewById(R.id.status_sign_view).isShown());
        host.click(R.id.status_layout);
        assertEquals(0, host.backend.table("signUps").size());
        // Finishing the detail returns to the list, which is still open, so the second title is
        // clicked there.
        info.finish();
        clickText(host, host.waitFor(ActiveListActivity.class, 5000).findViewById(R.id.view_pager), "往期活动");
        host.waitFor(ActiveInfoActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "报名已结束"), 5000));
        assertEquals("我要报名", signText());
        host.click(R.id.status_layout);
        assertEquals(0, host.backend.table("signUps").size());
    }
}
