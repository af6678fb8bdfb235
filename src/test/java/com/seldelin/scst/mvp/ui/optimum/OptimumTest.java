/*
 * Tests the 会员评佳 voting screens in Robolectric on a 360×1600 dp screen against AppHost's fake
 * backend. seedVote stores a vote whose window, vote limit and union restriction each test picks,
 * always with the same three contestants holding 5, 2 and 0 votes. openDetail signs in as a union
 * member, opens the first service, dismisses the list's notice and opens the named vote's detail.
 * The tests then check the list filter, the per-user vote limit, the not-started and ended states
 * and the refusal of an enterprise user. Both the on-screen texts and the backend votes table are
 * checked.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.seldelin.scst.mvp.ui.active.ActiveTest.clickText;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.login;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.openService;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.popup;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.shows;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.toast;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 会员评佳: vote list with filter, detail with countdown and votes, contestant, description. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OptimumTest {
    private static final String PHONE = "13800138002";
    private AppHost host;
    /**
     * Epoch seconds, the same unit as the seeded start and end, so windows like now - 3600 to now
     * + 86400 mean running from an hour ago until a day ahead.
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

    /**
     * multiSelect sets both the per-user vote limit and the description text checked later
     * ("每人可投2票" for 2); an empty unions string leaves the vote open to all, while a union name
     * restricts it.
     */
    private void seedVote(String title, long start, long end, int multiSelect, String unions) {
        host.backend.seed("optimums", "{\"title\":\"" + title + "\",\"cover\":\"{base}files/pic.png\",\"startTime\":\"2024-05-01\","
                + "\"start\":" + start + ",\"end\":" + end + ",\"multiSelect\":" + multiSelect + ",\"unions\":\"" + unions + "\","
                + "\"description\":\"<p>每人可投" + multiSelect + "票</p>\",\"players\":["
                + "{\"number\":\"001\",\"userName\":\"张三\",\"votes\":5,\"content\":\"<p>张三事迹</p>\"},"
                + "{\"number\":\"002\",\"userName\":\"李四\",\"votes\":2,\"content\":\"<p>李四事迹</p>\"},"
                + "{\"number\":\"003\",\"userName\":\"王五\",\"votes\":0,\"content\":\"<p>王五事迹</p>\"}]}");
    }

    private OptimumDetailActivity openDetail(String title) {
        // The user's union is 纺织厂工会, not 电厂工会, which is why the vote restricted to 电厂工会 is refused
        // and filtered out.
        host.backend.updateUser(PHONE, "{\"source\":1,\"orgName\":\"纺织厂工会\"}");
        login(host, PHONE);
        openService(host, 0);
        OptimumListActivity list = host.waitFor(OptimumListActivity.class, 5000);
        // The list first covers itself with toast_layout; tapping toast_know_layout hides it so
        // rows can be clicked.
        assertTrue(host.runUntil(() -> shows(host, title), 5000) && host.onScreen(title));
        assertTrue(list.findViewById(R.id.toast_layout).isShown());
        host.click(R.id.toast_know_layout);
        assertFalse(list.findViewById(R.id.toast_layout).isShown());
        clickText(host, list.findViewById(R.id.recycler), title);
        OptimumDetailActivity detail = host.waitFor(OptimumDetailActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "张三"), 5000));
        return detail;
    }

    /** Clicks the vote button of the contestant with this name. */
    private void vote(OptimumDetailActivity detail, String name) {
        // Finds the TextView with the contestant's name and presses btn_vote in its grandparent,
        // so it depends on the name sitting two levels below the row; it throws if no contestant
        // has that name.
        for (View v : views(detail.findViewById(R.id.recycler_view), TextView.class)) {
            if (name.contentEquals(((TextView) v).getText())) {
                ((View) v.getParent().getParent()).findViewById(R.id.btn_vote).performClick();
                host.run(300);
                return;
            }
        }
        throw new AssertionError("no contestant " + name);
    }

    @Test
    public void listFiltersAndOpensDetailPlayerAndDescription() {
        seedVote("最美职工评选", now - 3600, now + 86400, 2, "");
        seedVote("电厂先进评选", now - 3600, now + 86400, 1, "电厂工会");
        OptimumDetailActivity detail = openDetail("最美职工评选");
        assertTrue(shows(host, "最美职工评选") && shows(host, "001") && shows(host, "5票"));
        // A running vote shows its countdown block.
        assertTrue(detail.findViewById(R.id.rl_time_down).isShown());

        clickText(host, detail.findViewById(R.id.recycler_view), "张三");
        host.waitFor(OptimumPlayerActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "张三事迹"), 5000));
        assertTrue(shows(host, "001") && host.visibleTexts().contains("1") && host.visibleTexts().contains("5"));
        host.top().finish();

        host.waitFor(OptimumDetailActivity.class, 5000);
        // 活动说明 is found inside the contestant list, and it opens OptimumDescActivity with the
        // seeded description.
        clickText(host, detail.findViewById(R.id.recycler_view), "活动说明");
        host.waitFor(OptimumDescActivity.class, 5000);
        assertTrue(shows(host, "每人可投2票"));
        host.top().finish();
        detail.finish();

        OptimumListActivity list = host.waitFor(OptimumListActivity.class, 5000);
        // The restricted vote lists 0 participants, and tapping it gives the no-permission toast
        // instead of opening it.
        assertTrue(shows(host, "电厂先进评选") && shows(host, "0人参与"));
        clickText(host, list.findViewById(R.id.recycler), "电厂先进评选");
        assertEquals("您没有参与权限，点击筛选查看能参与的", toast());
        clickText(host, list.findViewById(R.id.title_bar), "筛选");
        // The filter popup's tv_select_mine leaves only votes this user can join and retitles the
        // list 我能参与的.
        popup().getContentView().findViewById(R.id.tv_select_mine).performClick();
        assertTrue(host.runUntil(() -> !shows(host, "电厂先进评选") && shows(host, "最美职工评选"), 5000));
        assertTrue(shows(host, "我能参与的"));
    }

    @Test
    public void votesStayWithinMultiSelect() {
        seedVote("最美职工评选", now - 3600, now + 86400, 2, "");
        OptimumDetailActivity detail = openDetail("最美职工评选");
        // With a limit of 2: 张三 goes 5→6 and 李四 2→3, the third vote is refused, two rows are
        // stored and 王五 stays at 0票.
        vote(detail, "张三");
        assertTrue(host.runUntil(() -> shows(host, "6票"), 5000));
        assertEquals("投票成功！感谢您的参与！", toast());
        assertTrue(shows(host, "已投"));
        vote(detail, "李四");
        assertTrue(host.runUntil(() -> shows(host, "3票"), 5000));
        vote(detail, "王五");
        assertEquals("本次投票数已用完", toast());
        assertEquals(2, host.backend.table("votes").size());
        assertTrue(shows(host, "0票"));
    }

    @Test
    public void notStartedIsBrowseOnlyAndEndedIsClosed() {
        // One vote starts a day ahead and one ended a day ago, relative to now.
        seedVote("下月评选", now + 86400, now + 2 * 86400, 1, "");
        seedVote("往期评选", now - 2 * 86400, now - 86400, 1, "");
        OptimumDetailActivity detail = openDetail("下月评选");
        assertTrue(host.visibleTexts().toString(), shows(host, "活动未开始，当前仅供浏览"));
        assertFalse(detail.findViewById(R.id.rl_time_down).isShown());
        vote(detail, "张三");
        // Voting before the start is refused with a toast and stores nothing.
        assertTrue(toast() + host.visibleTexts(), host.runUntil(() -> "活动未开始".equals(toast()), 5000));
        assertEquals(0, host.backend.table("votes").size());
        detail.finish();
        clickText(host, host.waitFor(OptimumListActivity.class, 5000).findViewById(R.id.recycler), "往期评选");
        host.waitFor(OptimumDetailActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "活动已结束"), 5000));
    }

    @Test
    public void enterpriseUserIsRefused() {
        seedVote("最美职工评选", now - 3600, now + 86400, 1, "");
        // source 2 marks the account that the list refuses outright; tapping the vote leaves the
        // list on top.
        host.backend.updateUser(PHONE, "{\"source\":2}");
        login(host, PHONE);
        openService(host, 0);
        OptimumListActivity list = host.waitFor(OptimumListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "最美职工评选"), 5000));
        clickText(host, list.findViewById(R.id.recycler), "最美职工评选");
        assertEquals("您没有参与权限", toast());
        assertTrue(host.top() instanceof OptimumListActivity);
    }
}
