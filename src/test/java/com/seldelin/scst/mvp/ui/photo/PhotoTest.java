/*
 * Robolectric tests drive the photo wall through AppHost, which hosts the activities and a backend
 * that setUp fills before each test. setUp stores a user, seventeen type-1 pictures whose readNum
 * equals their index, one type-3 picture, and praises on two of the pictures. Each test opens
 * PhotoPagerActivity, waits for seeded text through the shared helpers shows, login and send, then
 * checks views and backend tables. tearDown stops the host, so no screen or table outlives a test.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.adapter.PicListAdapter;
import com.seldelin.scst.widget.CustomRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.seldelin.scst.mvp.ui.moment.MomentTest.send;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.login;
import static com.seldelin.scst.mvp.ui.publish.PublishTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The photo wall: each type's most praised and its pages, a picture's detail with praise and comments, the search. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * A new host is built for every test, so seeded rows never leak from one test into another.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // 张三 is the name that later appears in the praisers' list once this phone logs in and
        // praises.
        host.backend.updateUser("13900000004", "{\"source\":1,\"userName\":\"张三\"}");
        // Seventeen rows, so a first page of 15 leaves exactly 2 rows for the second page.
        for (int i = 1; i <= 17; i++) {
            host.backend.seed("pics", "{\"typ\":1,\"username\":\"宝宝" + i + "\",\"sex\":1,\"age\":5,\"content\":\"宝宝照片" + i
                    + "\",\"readNum\":" + i + ",\"list\":[{\"path\":\"{base}files/pic.png\"},{\"path\":\"{base}files/pic.png\"}]}");
        }
        host.backend.seed("pics", "{\"typ\":3,\"username\":\"李四\",\"author\":\"李白\",\"content\":\"静夜思\",\"list\":[]}");
        // The row ids are read back in seeding order: index 2 is 宝宝3 and index 4 is 宝宝5, since
        // index 0 is 宝宝1.
        int third = host.backend.table("pics").get(2).get("id").getAsInt(), fifth = host.backend.table("pics").get(4).get("id").getAsInt();
        // 宝宝3 gets two praises and 宝宝5 gets one, which is why the header lists 宝宝3 before 宝宝5.
        host.backend.seed("praises", "[{\"mod\":1,\"mid\":" + third + ",\"userId\":1},{\"mod\":1,\"mid\":" + third
                + ",\"userId\":2},{\"mod\":1,\"mid\":" + fifth + ",\"userId\":1}]");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * getChildAt counts the rows that are laid out, not adapter positions, so row means an
     * on-screen row.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void eachTypeShowsItsMostPraisedAndPagesTheRest() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), PhotoPagerActivity.class));
        assertTrue(shows(host, "宝宝17"));
        RecyclerView header = host.top().findViewById(R.id.recycler_view);
        // Polls for up to 3 s until the header has laid out three children; only the first two are
        // checked, by praise count 2 then 1.
        assertTrue(host.runUntil(() -> header.getChildCount() == 3, 3000));
        assertEquals("宝宝3", name(header, 0));
        assertEquals("宝宝5", name(header, 1));
        RecyclerView list = ((CustomRecyclerView) host.top().findViewById(R.id.recycler)).getmRecycler();
        // Only the first page is loaded: 15 of the 17 type-1 pictures.
        assertEquals(15, list.getAdapter().getItemCount());
        // A scroll far past the end asks for the next page; the count rises to 17, and index 16 is
        // 宝宝1, the last of the seeded set.
        list.scrollBy(0, 100000);
        assertTrue(host.runUntil(() -> list.getAdapter().getItemCount() == 17, 5000));
        assertEquals("宝宝1", ((PicListAdapter) list.getAdapter()).getPicItems().get(16).getUsername());
        // A second scroll once every row is loaded must not append anything, so the count stays at
        // 17.
        list.scrollBy(0, 100000);
        host.run(500);
        assertEquals(17, list.getAdapter().getItemCount());

        ((ViewPager) host.top().findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 of the pager holds the type-3 picture, recognised by its author 李白.
        assertTrue(shows(host, "李白"));
    }

    @Test
    public void aPictureIsPraisedCommentedAndShared() {
        login(host, "13900000004");
        host.open(new Intent(RuntimeEnvironment.getApplication(), PhotoPagerActivity.class).putExtra("index", 0));
        assertTrue(shows(host, "宝宝17"));
        ((CustomRecyclerView) host.top().findViewById(R.id.recycler)).getmRecycler().getChildAt(0).performClick();
        PhotoDetailActivity detail = host.waitFor(PhotoDetailActivity.class, 3000);
        assertTrue(shows(host, "赞 0"));
        // "男 5岁" comes from sex 1 and age 5; the seeded readNum of 17 shows as 18 once the detail
        // has opened.
        assertTrue(host.visibleTexts().containsAll(java.util.Arrays.asList("宝宝17", "男 5岁", "宝宝照片17", "18", "评论 0")));
        // The picture's list has two paths, so the image pager has two pages.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pager_pic)).getAdapter().getCount());
        // The opening loads are in before the tap, as for a finger (a later answer to them would undo the praise's reload).
        assertTrue(shows(host, "暂无任何点赞"));
        host.recreate(); // turned: the pager takes back its restored pages
        assertTrue(shows(host, "暂无任何点赞"));

        // The count moves from 赞 0 to 赞 1, and the praisers' list then shows the logged-in 张三.
        host.click(R.id.ll_praise);
        assertTrue(shows(host, "赞 1"));
        assertTrue(shows(host, "张三")); // the praisers' list is asked for after the praise
        host.click(R.id.ll_comment);
        send(host, "真可爱");
        assertTrue(shows(host, "评论 1"));
        assertTrue(shows(host, "真可爱"));
        host.click(R.id.ll_share);
        // getLatestDialog is polled because the share dialog only appears after the looper runs;
        // the WeChat-circle entry marks it as the share sheet.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx_circle_share) != null, 3000));
    }

    @Test
    public void searchFindsPicturesOfTheTabsType() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), PhotoPagerActivity.class));
        assertTrue(shows(host, "宝宝17"));
        host.click(R.id.rl_right);
        PhotoSearchActivity search = host.waitFor(PhotoSearchActivity.class, 3000);
        ((EditText) search.findViewById(R.id.et_input)).setText("宝宝1");
        // On the search screen the same rl_right id starts the search instead of opening it.
        host.click(R.id.rl_right);
        // The substring 宝宝1 matches 宝宝1 and 宝宝10 to 宝宝17, which makes 9 results.
        assertTrue(shows(host, "共搜索到9条结果"));
        assertTrue(host.visibleTexts().contains("宝宝17"));
    }
}
