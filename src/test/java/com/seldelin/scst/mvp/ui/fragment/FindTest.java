/*
 * Tests the Find tab with twelve type 3 moments and two topics seeded; the moments' posters
 * alternate between even and odd index. The feed shows the topic banner as its first row above ten
 * moments, loads the other two on scroll, and then stops. The banner's see-more opens the topic
 * list. Searching one poster's name returns that poster's six moments.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.moment.MomentSearchActivity;
import com.seldelin.scst.mvp.ui.topic.TopicListActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.seldelin.scst.mvp.ui.moment.MomentTest.withText;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.openFind;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Find tab: the moment feed page by page under the topic banners, and the search by poster name. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        for (int i = 1; i <= 12; i++) {
            // Even i goes to one poster and odd i to the other, six each. All the moments share
            // the same createTime.
            host.backend.seed("moments", "{\"typ\":3,\"content\":\"动态" + i + "\",\"userId\":1,\"userName\":\""
                    + (i % 2 == 0 ? "李四" : "王五") + "\",\"createTime\":1700000000,\"display\":1}");
        }
        // Only the first topic has a readNum, and it must show as 41.
        host.backend.seed("topics", "[{\"title\":\"话题甲\",\"content\":\"说说甲\",\"readNum\":41,\"display\":1},"
                + "{\"title\":\"话题乙\",\"content\":\"说说乙\",\"display\":1}]");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void feedPagesNewestFirstUnderTheTopicBanners() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        openFind(host);
        assertTrue(shows(host, "动态12"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("话题乙", "话题甲", "41")));
        RecyclerView feed = ((CustomRecyclerView) host.top().findViewById(R.id.custom_recycler_view)).getmRecycler();
        // One header row for the topic banners plus a first page of ten moments.
        assertEquals(1 + 10, feed.getAdapter().getItemCount());
        feed.scrollBy(0, 100000);
        // The second page adds the last two moments.
        assertTrue(host.runUntil(() -> feed.getAdapter().getItemCount() == 1 + 12, 5000));
        feed.scrollBy(0, 100000);
        host.run(500);
        // A third scroll brings nothing more; the count stays at 13, with no footer row added.
        assertEquals(1 + 12, feed.getAdapter().getItemCount());

        // Scrolls back to the top so the header row holding see_more_view is laid out and can be
        // found.
        feed.scrollToPosition(0);
        host.run(200);
        feed.findViewById(R.id.see_more_view).performClick();
        host.waitFor(TopicListActivity.class, 3000);
    }

    @Test
    public void searchFindsTheMomentsOfAPoster() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        openFind(host);
        host.click(R.id.navigation_search);
        MomentSearchActivity search = host.waitFor(MomentSearchActivity.class, 3000);
        ((EditText) search.findViewById(R.id.search_edit_view)).setText("李四");
        // The title bar's 搜索 text is clicked directly.
        withText(search.findViewById(R.id.title_bar), "搜索").performClick();
        // Six of the twelve moments belong to the searched poster.
        assertTrue(host.visibleTexts().toString(), shows(host, "共搜索到6条结果"));
        assertTrue(host.visibleTexts().contains("动态12"));
        // 动态11 has an odd index, so it belongs to the other poster and must not show.
        assertTrue(host.visibleTexts().stream().noneMatch(t -> t.equals("动态11")));
    }
}
