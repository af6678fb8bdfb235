/*
 * Covers the topic square: listing seeded topics, opening one, praising and commenting on it, and
 * searching titles. setUp seeds a named user and two topics in the backend before each test, so
 * both tests start from the same two-topic list.
 */
package com.seldelin.scst.mvp.ui.topic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.seldelin.scst.mvp.ui.moment.MomentTest.send;
import static com.seldelin.scst.mvp.ui.moment.MomentTest.withText;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.login;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The topic square, its search, and a topic's detail with praise and comments. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The name 张三 given here is what the praise list shows once this user has praised the
        // topic.
        host.backend.updateUser("13900000003", "{\"source\":1,\"userName\":\"张三\"}");
        // Two topics: the first has readNum 41 and a picture; the second has neither, which shows
        // the list's rows don't need them.
        host.backend.seed("topics", "[{\"title\":\"劳动最光荣\",\"content\":\"说说你的劳动故事\",\"readNum\":41,\"display\":1,"
                + "\"typ\":1,\"list\":[{\"path\":\"{base}files/pic.png\"}],\"createTime\":1700000000},"
                + "{\"title\":\"读书分享\",\"content\":\"最近读了什么\",\"display\":1,\"typ\":3}]");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aTopicFromTheSquareIsPraisedAndCommented() {
        login(host, "13900000003");
        host.open(new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class));
        assertTrue(shows(host, "劳动最光荣"));
        RecyclerView list = ((CustomRecyclerView) host.top().findViewById(R.id.custom_recycler_view)).getmRecycler();
        // The adapter holds both seeded topics.
        assertEquals(2, list.getAdapter().getItemCount());
        // The second child on screen is the row that opens 劳动最光荣 in the detail checked below.
        list.getChildAt(1).performClick();
        TopicInfoActivity info = host.waitFor(TopicInfoActivity.class, 3000);
        assertTrue(shows(host, "赞 0"));
        // readNum was seeded as 41 and the detail shows 42, so opening the topic counts one read.
        assertTrue(host.visibleTexts().containsAll(java.util.Arrays.asList("劳动最光荣", "说说你的劳动故事", "42", "评论 0")));
        // The praise list's first page is in before the tap, as for a finger (a later answer to it would replace the refresh).
        assertTrue(shows(host, "暂无任何点赞"));

        host.click(R.id.ll_praise);
        // One tap moves the praise count from 0 to 1 and puts the user's name into the praise
        // list.
        assertTrue(shows(host, "赞 1"));
        assertTrue(shows(host, "张三"));
        host.click(R.id.ll_comment);
        send(host, "我是一名电工");
        assertTrue(shows(host, "评论 1"));
        assertTrue(shows(host, "我是一名电工"));
        // The comment is stored with mod 3, the same mod the praise rows of My praises use for
        // topics.
        assertEquals(3, host.backend.table("comments").get(0).get("mod").getAsInt());
        // A comment on a topic creates no moment message.
        assertTrue(host.backend.table("momentMessages").isEmpty());
    }

    @Test
    public void searchMatchesTopicTitles() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class));
        assertTrue(shows(host, "读书分享"));
        ((TitleBarView) host.top().findViewById(R.id.title_bar)).getRightImg().performClick();
        TopicSearchActivity search = host.waitFor(TopicSearchActivity.class, 3000);
        ((EditText) search.findViewById(R.id.search_edit_view)).setText("读书");
        withText(search.findViewById(R.id.title_bar), "搜索").performClick();
        // Searching 读书 matches exactly one of the two titles, and only that topic stays visible.
        assertTrue(shows(host, "共搜索到1条结果"));
        assertTrue(host.visibleTexts().contains("读书分享"));
        assertFalse(host.visibleTexts().contains("劳动最光荣"));
    }
}
