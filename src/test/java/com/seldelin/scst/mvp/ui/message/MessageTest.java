/*
 * Drives the message center end to end in Robolectric through AppHost and its fake backend. The
 * test seeds two message types and seventeen messages, signs in, and opens the type list from
 * home. It then pages through one type's messages and opens one message that links to a web page
 * and one rich-text message. Finally it returns to check that the read type's unread count is
 * gone. The lookup, click and scroll helpers come from ConsultTest, and each check polls with
 * runUntil or waitFor because screens and backend answers only appear after the host runs.
 */
package com.seldelin.scst.mvp.ui.message;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.seldelin.scst.mvp.ui.consult.ConsultTest.clickText;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.home;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.rows;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.scrollToEnd;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.shows;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message center: types with unread counts, a type's messages in pages, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Assigned by home() inside the test rather than in a setUp, so it stays null if home() throws
     * and tearDown has nothing to stop.
     */
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    @Test
    public void typesListMessagesInPagesAndOpenThem() throws Exception {
        host = home();
        host.backend.seed("messageTypes", "[{\"typeId\":1,\"typeName\":\"系统通知\",\"img\":\"{base}files/pic.png\"},"
                + "{\"typeId\":2,\"typeName\":\"活动消息\",\"img\":\"{base}files/pic.png\"}]");
        host.backend.seed("messages", "[{\"typeId\":1,\"title\":\"网页通知\",\"content\":\"点开看网页\",\"contentType\":1,"
                + "\"url\":\"{base}files/n.html\",\"createTime\":1700000100},"
                + "{\"typeId\":1,\"title\":\"图文通知\",\"content\":\"摘要\",\"contentDetail\":\"图文全文\",\"contentType\":5,"
                + "\"url\":\"{base}files/m.html\",\"createTime\":1700000090},"
                + "{\"typeId\":2,\"title\":\"报名成功\",\"content\":\"您已报名春季运动会\",\"contentType\":1,\"url\":\"\","
                + "\"createTime\":1700000050}]");
        // Adds fourteen more type-1 messages, bringing type 1 to 16 (two above plus these), so its
        // list needs more than one page and its badge reads 16.
        for (int i = 1; i <= 14; i++) {
            host.backend.seed("messages", "{\"typeId\":1,\"title\":\"旧通知" + i + "\",\"content\":\"\",\"contentType\":1,"
                    + "\"url\":\"\",\"createTime\":" + (1600000000 + i) + "}");
        }
        signIn(host);
        host.run(1000);
        assertTrue(shows(host, "消息")); // the entry keeps its label once the unread state is in
        host.click(R.id.home_msg_view);
        host.waitFor(MsgTypeActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "系统通知") && shows(host, "16") && shows(host, "活动消息")
                && shows(host, "报名成功"), 5000));

        clickText(host, "系统通知");
        host.waitFor(MsgCenterActivity.class, 5000);
        // A first page holds 15 of the 16 type-1 messages; scrolling to the end loads the 16th.
        assertTrue(host.runUntil(() -> rows(host, R.id.recycler) == 15, 5000));
        assertTrue(shows(host, "网页通知"));
        scrollToEnd(host, R.id.recycler);
        assertTrue(host.runUntil(() -> rows(host, R.id.recycler) == 16, 5000));
        ((CustomRecyclerView) host.top().findViewById(R.id.recycler)).scrollToTop();
        host.run(200);
        // The list was scrolled back to the top above so the 网页通知 row is laid out again for
        // clickText.
        clickText(host, "网页通知");
        WebActivity web = host.waitFor(WebActivity.class, 5000);
        assertTrue(web.getIntent().getExtras().toString().contains(host.backend.baseUrl() + "files/n.html"));
        web.finish();
        host.waitFor(MsgCenterActivity.class, 5000);
        // contentType 5 with a contentDetail opens MessageDetailActivity showing the full text,
        // whereas the contentType 1 message with a url opened WebActivity.
        clickText(host, "图文通知");
        host.waitFor(MessageDetailActivity.class, 5000);
        assertTrue(shows(host, "图文通知") && shows(host, "图文全文"));
        // Finishes detail, list and type screens in order so the next home click starts a fresh
        // type list with refreshed counts.
        host.top().finish();
        host.waitFor(MsgCenterActivity.class, 5000).finish();
        host.waitFor(MsgTypeActivity.class, 5000).finish();
        host.run(300);

        host.click(R.id.home_msg_view);
        host.waitFor(MsgTypeActivity.class, 5000);
        // After type 1 was read, 活动消息 still carries its single unread while the 16 badge is gone.
        assertTrue(host.runUntil(() -> shows(host, "活动消息") && shows(host, "1"), 5000));
        assertFalse(shows(host, "16"));
        clickText(host, "活动消息");
        host.waitFor(MsgCenterActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "报名成功"), 5000));
        // This message has an empty url, so it opens the detail screen with its content instead of
        // a web page.
        clickText(host, "报名成功");
        host.waitFor(MessageDetailActivity.class, 5000);
        assertTrue(shows(host, "您已报名春季运动会"));
    }
}
