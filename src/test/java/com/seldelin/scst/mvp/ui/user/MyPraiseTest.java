/*
 * Runs My praises, reached from the My tab, against praise rows seeded in the backend for one
 * user. setUp reads that user's id so that praise() can add rows of a given mod, mid and createAt.
 * The tests check paging by ten, the calendar's date filter, and which screen each row's mod
 * opens. rows() and text() read the adapter and bound view holders directly, so callers scroll a
 * row into view before reading it.
 */
package com.seldelin.scst.mvp.ui.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.adapter.MyPraiseAdapter;
import com.seldelin.scst.mvp.ui.charachter.ModelItemActivity;
import com.seldelin.scst.mvp.ui.fragment.MyTabTest;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My praises: the pages of cmd 300, the date range from the calendar, and each row opening its item. */
@RunWith(RobolectricTestRunner.class)
public class MyPraiseTest {
    private static final String PHONE = "13800138000";
    private AppHost host;
    /**
     * The backend id of PHONE's user; every seeded praise belongs to it.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // An empty update before user(PHONE) is read, so the user has a row whose userId the
        // praises can point at.
        host.backend.updateUser(PHONE, "{}");
        userId = host.backend.user(PHONE).get("userId").getAsLong();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Each praise gets type 1, an empty image and createAt in seconds; mod picks the kind of item
     * and mid its id in that kind's table.
     */
    private void praise(int mod, long mid, String title, long createAt) {
        host.backend.seed("praises", "{\"userId\":" + userId + ",\"mod\":" + mod + ",\"mid\":" + mid + ",\"type\":1,\"title\":\""
                + title + "\",\"image\":\"\",\"createAt\":" + createAt + "}");
    }

    private RecyclerView openMyPraise() {
        MyTabTest.loginFromMyTab(host, PHONE);
        host.click(R.id.tv_my_praise);
        MyPraiseActivity praises = host.waitFor(MyPraiseActivity.class, 2000);
        return ((CustomRecyclerView) praises.findViewById(R.id.custom_recycler_view)).getmRecycler();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items, and gives 0 while the items are still null before the first
        // page arrives.
        return ((MyPraiseAdapter) list.getAdapter()).getItems() == null ? 0 : ((MyPraiseAdapter) list.getAdapter()).getItems().size();
    }

    private long lastId(String table) {
        List<JsonObject> rows = host.backend.table(table);
        // The id of the newest row of the table, which is the row seeded just before the call.
        return rows.get(rows.size() - 1).get("id").getAsLong();
    }

    private static String text(RecyclerView list, int row) {
        // Needs the row's view holder to be bound; a row scrolled out of view has none and this
        // throws.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void praisesComePageByPage() {
        long now = System.currentTimeMillis() / 1000;
        // createAt runs from now-1 down to now-12, so 话题1 is the newest and comes first; 10 rows
        // arrive at first, and scrolling to the end loads the other 2 for 12.
        for (int i = 1; i <= 12; i++) praise(3, i, "话题" + i, now - i);
        RecyclerView list = openMyPraise();
        assertTrue(host.runUntil(() -> rows(list) == 10, 3000)); // page 1 of size 10
        assertEquals("话题1", text(list, 0));
        list.scrollBy(0, 100000);
        assertTrue(host.runUntil(() -> rows(list) == 12, 3000));
    }

    @Test
    public void calendarRangeFiltersThePraises() {
        long now = System.currentTimeMillis() / 1000;
        praise(3, 1, "今天的赞", now);
        // 40 days back, so choosing only today keeps one row of the two.
        praise(3, 2, "上个月的赞", now - 40 * 24 * 3600);
        RecyclerView list = openMyPraise();
        assertTrue(host.runUntil(() -> rows(list) == 2, 3000));
        ((ViewGroup) host.top().findViewById(R.id.title_bar)).getChildAt(2).performClick(); // the calendar
        MyPraiseCalendarActivity calendar = host.waitFor(MyPraiseCalendarActivity.class, 2000);
        host.click(R.id.tv_ok);
        // Confirming without a day is refused with a toast and the calendar stays open.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == calendar);
        RecyclerView days = calendar.findViewById(R.id.recyclerview);
        View today = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.tv_position);
            // Finds the day cell labelled 今; cells without that text view are skipped.
            if (day != null && "今".contentEquals(day.getText())) today = days.getChildAt(i);
        }
        // Relies on today being among the laid-out children; otherwise today is still null here.
        today.performClick();
        host.click(R.id.tv_ok);
        host.waitFor(MyPraiseActivity.class, 2000);
        // The same list object is reused after returning, and it reloads with only the row inside
        // the chosen range.
        assertTrue(host.runUntil(() -> rows(list) == 1, 3000));
        assertEquals("今天的赞", text(list, 0));
    }

    @Test
    public void eachRowOpensItsItemByType() {
        long now = System.currentTimeMillis() / 1000;
        host.backend.seed("pics", "{\"typ\":1,\"content\":\"全家福\",\"username\":\"张三\"}");
        host.backend.seed("topics", "{\"title\":\"话题\"}");
        host.backend.seed("models", "{\"name\":\"王五\",\"type\":1}");
        host.backend.seed("advice", "{\"title\":\"新闻\",\"isLink\":1,\"linkUrl\":\"{base}news.html\"}");
        // createAt falls by one second per row, so the rows show as mod 1, 3, 4, 5, matching the
        // order of screens below.
        praise(1, lastId("pics"), "全家福", now);
        praise(3, lastId("topics"), "话题", now - 1);
        praise(4, lastId("models"), "王五", now - 2);
        praise(5, lastId("advice"), "新闻", now - 3);
        RecyclerView list = openMyPraise();
        assertTrue(host.runUntil(() -> rows(list) == 4, 3000));
        Object[] screens = {PhotoDetailActivity.class, TopicInfoActivity.class, ModelItemActivity.class, WebActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity praises = host.top();
            int row = i;
            list.scrollToPosition(i);
            // Waits for the holder of the scrolled-to row, since performClick needs its bound
            // view; row is a copy of i for the lambda.
            assertTrue(host.runUntil(() -> rows(list) == 4 && list.findViewHolderForAdapterPosition(row) != null, 2000));
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.root).performClick();
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) screens[i];
            Activity opened = host.waitFor(screen, 3000);
            if (i == 1 || i == 2) {
                // Topic and model screens get the praised mid as their id extra.
                assertEquals(lastId(i == 1 ? "topics" : "models"), opened.getIntent().getIntExtra("id", 0));
            }
            // The {base} in the seeded linkUrl reaches the web screen as the backend's base URL.
            if (i == 3) assertEquals(host.backend.baseUrl() + "news.html", opened.getIntent().getStringExtra("url"));
            opened.finish();
            // Each opened screen is closed and the praise list must be on top before the next row
            // is tried.
            assertTrue(host.runUntil(() -> host.top() == praises, 2000));
        }
        // With the backend stopped, tapping the news row only shows a load failure toast.
        host.backend.stop(); // the news can no longer be fetched
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.root).performClick();
        assertTrue(host.runUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }
}
