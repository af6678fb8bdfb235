/*
 * Exercises a moment's detail screen, its comments and the author's interaction messages and
 * posts, in Robolectric against AppHost's fake backend. setUp registers an author and a reader and
 * seeds one moment by the author with one picture, keeping its backend id. Each test then signs in
 * as one of the two accounts and opens the moment from the find feed or directly by id. The tests
 * act through taps, the comment input dialog, the popup menu and confirmation dialogs. They check
 * both the visible texts and the backend tables. The dialog and view helpers are static so other
 * tests can call them with their own host.
 */
package com.seldelin.scst.mvp.ui.moment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.user.PicDetailActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.seldelin.scst.mvp.ui.publish.PublishTest.login;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.openFind;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A moment's detail (praise, comments, replies, share, report, delete), the interaction messages and my posts. */
@RunWith(RobolectricTestRunner.class)
public class MomentTest {
    /**
     * Phone numbers serve as account keys for updateUser, user and login, so the two tests'
     * identities stay apart.
     */
    static final String AUTHOR = "13900000001", READER = "13900000002";
    private AppHost host;
    /**
     * Backend id of the seeded moment; openMoment and the deleted-moment check pass it as the "id"
     * extra.
     */
    private int momentId;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.backend.updateUser(AUTHOR, "{\"source\":1,\"userName\":\"作者\"}");
        host.backend.updateUser(READER, "{\"source\":1,\"userName\":\"张三\"}");
        host.backend.seed("moments", "{\"typ\":1,\"content\":\"今天天气真好\",\"userId\":" + host.backend.user(AUTHOR).get("userId")
                + ",\"userName\":\"作者\",\"createTime\":1700000000,\"display\":1,\"list\":[{\"path\":\"{base}files/pic.png\"}]}");
        // Only the moment seeded just above is in the table here, so row 0 is it.
        momentId = host.backend.table("moments").get(0).get("id").getAsInt();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the moment as the message list and links do: by its id. */
    private MomentInfoActivity openMoment() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), MomentInfoActivity.class).putExtra("id", momentId));
        // Waits for the content so the returned activity has loaded the moment before the caller
        // acts.
        assertTrue(shows(host, "今天天气真好"));
        return (MomentInfoActivity) host.top();
    }

    /** Types into the input dialog on top and taps send. */
    public static void send(AppHost host, String text) {
        // The input dialog shows only after the host runs, so this polls up to 3 s for the latest
        // dialog to be showing before typing; run(300) afterwards lets the send and any refresh
        // finish.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
        host.run(300);
    }

    /** Taps the item of the bottom menu with this text. */
    static void menu(String text) {
        // Reads the latest PopupWindow shown by the app and casts each child to TextView, so a
        // menu with other child types throws; every child whose text equals the argument is
        // clicked, and no match clicks nothing without failing.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.contentEquals(((TextView) items.getChildAt(i)).getText())) items.getChildAt(i).performClick();
        }
    }

    /** Picks an item of the detail's more menu and confirms it. */
    private void fromMoreMenu(MomentInfoActivity info, String item) {
        ((TitleBarView) info.findViewById(R.id.title_bar)).getRightImg().performClick();
        // The more menu is the title bar's right image; picking an item shows a confirmation that
        // confirm accepts.
        menu(item);
        confirm(host);
    }

    /**
     * Waits for the latest dialog, presses its positive button and runs 300 ms; the dialog must be
     * an AlertDialog or the cast fails.
     */
    public static void confirm(AppHost host) {
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);
    }

    public static View withText(View v, String text) {
        // Depth-first search returning the first shown TextView whose text equals the argument
        // exactly; isShown skips hidden views, and null means no match anywhere under v.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void praiseCommentAndShareFromTheFeed() {
        login(host, READER);
        openFind(host);
        assertTrue(shows(host, "今天天气真好"));
        // The feed's inner RecyclerView is kept so its row counters can be read again after
        // returning home.
        RecyclerView feed = ((CustomRecyclerView) host.top().findViewById(R.id.custom_recycler_view)).getmRecycler();
        feed.findViewById(R.id.moment_view).performClick();
        MomentInfoActivity info = host.waitFor(MomentInfoActivity.class, 3000);
        assertTrue(shows(host, "赞 0"));
        assertTrue(host.visibleTexts().containsAll(java.util.Arrays.asList("作者", "今天天气真好", "评论 0")));
        RecyclerView grid = info.findViewById(R.id.action_view).findViewById(R.id.recycler_view);
        // The seeded moment has one picture, so the grid settles at one child; tapping it opens
        // PicDetailActivity, which is closed at once.
        assertTrue(host.runUntil(() -> grid.getChildCount() == 1, 3000));
        grid.getChildAt(0).performClick();
        host.waitFor(PicDetailActivity.class, 3000).finish();
        host.waitFor(MomentInfoActivity.class, 3000);

        // Praising raises the count to 1 and adds the reader's name to the praise list shown
        // beside the moment.
        host.click(R.id.ll_praise);
        assertTrue(shows(host, "赞 1"));
        assertTrue(shows(host, "张三")); // the praise list reloads beside the moment, its answer may come later
        host.click(R.id.ll_comment);
        send(host, "写得好");
        assertTrue(shows(host, "评论 1"));
        assertTrue(shows(host, "写得好"));

        host.click(R.id.ll_share);
        // The share dialog's content is polled for its 取消 text before the WeChat item is tapped.
        assertTrue(host.runUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消") != null, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx_share).performClick();
        host.run(200);

        info.onBackPressed();
        host.waitFor(HomeActivity.class, 3000);
        // Back on the feed, the row's praise and comment counters each read 1.
        assertTrue(host.runUntil(() -> "1".contentEquals(((TextView) feed.findViewById(R.id.praise_view)).getText())
                && "1".contentEquals(((TextView) feed.findViewById(R.id.msg_view)).getText()), 3000));
        // After one praise and one comment, the backend holds two interaction messages for the
        // moment.
        assertEquals(2, host.backend.table("momentMessages").size());
    }

    @Test
    public void emptyAndEmojiRefusedRepliesGoToTheirCommentAndOwnCommentsDelete() {
        // Seeds one comment by the author so the reader has a 回复 target and the count starts at 1.
        host.backend.seed("comments", "{\"commId\":1,\"mod\":2,\"mid\":" + momentId + ",\"userId\":"
                + host.backend.user(AUTHOR).get("userId") + ",\"username\":\"作者\",\"content\":\"欢迎评论\",\"createTime\":1700000000}");
        login(host, READER);
        MomentInfoActivity info = openMoment();
        assertTrue(shows(host, "评论 1"));
        host.click(R.id.ll_comment);
        // Empty text and an emoji surrogate pair are both refused with a toast, leaving the dialog
        // open, hence the explicit dismiss.
        send(host, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(host, "\uD83D\uDE00");
        assertEquals("内容不能包含Emoji", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        // Replying to the author's comment opens the input with hint @作者; the reply is stored with
        // toUserName 作者, while the plain comment after it has isReply 0.
        withText(info.getWindow().getDecorView(), "回复").performClick();
        host.run(300);
        assertEquals("@作者", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).getHint().toString());
        send(host, "谢谢");
        assertTrue(shows(host, "评论 2"));
        host.click(R.id.ll_comment);
        send(host, "再说一句");
        assertTrue(shows(host, "评论 3"));
        List<JsonObject> comments = host.backend.table("comments");
        assertEquals("作者", comments.get(1).get("toUserName").getAsString());
        assertEquals(0, comments.get(2).get("isReply").getAsInt());

        // The first shown 删除 belongs to one of the reader's own comments; deleting it takes the
        // count from 3 to 2 and the table from 3 rows to 2.
        withText(info.getWindow().getDecorView(), "删除").performClick();
        confirm(host);
        assertTrue(shows(host, "评论 2"));
        assertEquals(2, host.backend.table("comments").size());
    }

    @Test
    public void aReaderReportsAndPraisesAreTakenBack() {
        login(host, READER);
        MomentInfoActivity info = openMoment();
        host.click(R.id.ll_praise);
        assertTrue(shows(host, "赞 1"));
        // A second praise tap takes the praise back, bringing the count to 0 and leaving the
        // praises table empty.
        host.click(R.id.ll_praise);
        assertTrue(shows(host, "赞 0"));
        assertTrue(host.backend.table("praises").isEmpty());

        fromMoreMenu(info, "举报");
        assertTrue(host.runUntil(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // The report row's title is the moment's content.
        assertEquals("今天天气真好", host.backend.table("reports").get(0).get("title").getAsString());
    }

    @Test
    public void theAuthorDeletesTheMomentFromTheFeed() {
        login(host, AUTHOR);
        openFind(host);
        assertTrue(shows(host, "今天天气真好"));
        RecyclerView feed = ((CustomRecyclerView) host.top().findViewById(R.id.custom_recycler_view)).getmRecycler();
        feed.findViewById(R.id.moment_view).performClick();
        MomentInfoActivity info = host.waitFor(MomentInfoActivity.class, 3000);
        assertTrue(shows(host, "赞 0"));
        fromMoreMenu(info, "删除");
        host.waitFor(HomeActivity.class, 3000);
        assertTrue(host.backend.table("moments").isEmpty());
        // Deleting returns to home, empties the moments table and, once the feed reloads, leaves
        // it with no items.
        assertTrue(host.runUntil(() -> feed.getAdapter().getItemCount() == 0, 3000));
        host.open(new Intent(RuntimeEnvironment.getApplication(), MomentInfoActivity.class).putExtra("id", momentId));
        // Reopening the deleted moment by id shows the screen's toast_layout instead of content.
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.toast_layout).getVisibility() == View.VISIBLE, 3000));
    }

    @Test
    public void theAuthorReadsTheMessagesAndDeletesFromMyPosts() {
        // The reader praises and comments first so the author has interaction messages to read.
        login(host, READER);
        openMoment();
        host.click(R.id.ll_praise);
        assertTrue(shows(host, "赞 1"));
        host.click(R.id.ll_comment);
        send(host, "好看");
        assertTrue(shows(host, "评论 1"));

        // Switches to the author in the same host by logging in again with the SMS code the fake
        // backend recorded for that phone.
        LoginActivity again = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("whereFrom", 10001));
        ((EditText) again.findViewById(R.id.et_phone)).setText(AUTHOR);
        host.click(R.id.tl_get_code);
        assertTrue(host.runUntil(() -> host.backend.smsCode(AUTHOR) != null, 5000));
        ((EditText) again.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(AUTHOR));
        ((android.widget.CheckBox) again.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        HomeActivity home = host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View tab = home.findViewById(R.id.home_rg_my);
        // The My tab is set pressed before the click and given 500 ms to load, then its message
        // entry's dot is expected to show the unread interactions.
        tab.setPressed(true);
        tab.performClick();
        host.run(500);
        View dot = home.findViewById(R.id.message_opt_view).findViewById(R.id.opt_point_view);
        assertTrue(host.runUntil(() -> dot.getVisibility() == View.VISIBLE, 3000));

        host.click(R.id.message_opt_view);
        host.waitFor(MomentMessageActivity.class, 3000);
        assertTrue(shows(host, "赞了你的动态"));
        assertTrue(host.visibleTexts().containsAll(java.util.Arrays.asList("张三", "好看")));
        host.top().onBackPressed();
        host.waitFor(HomeActivity.class, 3000);
        // Reading the messages and coming back hides the dot.
        assertTrue(host.runUntil(() -> dot.getVisibility() != View.VISIBLE, 3000));

        // Seeds a second, newer moment by the author with no pictures, so My posts starts with two
        // rows.
        host.backend.seed("moments", "{\"typ\":3,\"content\":\"晚上下雨了\",\"userId\":" + host.backend.user(AUTHOR).get("userId")
                + ",\"userName\":\"作者\",\"createTime\":1700000100,\"display\":1}");
        host.click(R.id.publish_opt_view);
        MomentMyPublishActivity mine = host.waitFor(MomentMyPublishActivity.class, 3000);
        assertTrue(shows(host, "今天天气真好"));
        host.click(R.id.read_count_view); // the newer moment, on top
        // Confirming removes the newer moment, so the older one moves up into the first row that
        // the next click hits.
        confirm(host);
        host.click(R.id.moment_view); // the row that moved up into its place
        MomentInfoActivity info = host.waitFor(MomentInfoActivity.class, 3000);
        assertTrue(shows(host, "今天天气真好"));
        fromMoreMenu(info, "删除");
        host.waitFor(MomentMyPublishActivity.class, 3000);
        // With both moments deleted, My posts shows its empty text and the table is empty.
        assertTrue(shows(host, "您还没有发布过任何动态"));
        assertTrue(host.backend.table("moments").isEmpty());
    }
}
