/*
 * A test of the 素质提升 service list. It seeds two advice rows, of type 6 and type 3, opens service 4
 * from Home through ActiveTest's helpers, and checks that only the type-6 title is listed. Opening
 * that title shows its link in WebActivity and raises the row's seeNum in the backend. The list
 * shows the new count after returning.
 */
package com.seldelin.scst.mvp.ui.serve;

import android.content.Intent;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.seldelin.scst.mvp.ui.active.ActiveTest.clickText;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.openService;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 素质提升: the titled news list of its advice type; an item opens its page and counts the view. */
@RunWith(RobolectricTestRunner.class)
public class ImageTextTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void qualityPromotionListsItsNewsAndOpensThem() {
        // The type-6 row carries the link; the type-3 row belongs to another list and must not
        // appear here.
        host.backend.seed("advice", "[{\"type\":6,\"title\":\"职工技能培训开班\",\"createTime\":1700000000,\"isLink\":1,"
                + "\"linkUrl\":\"{base}files/training.html\",\"jumpUrl\":\"\"},{\"type\":3,\"title\":\"扶贫消息\",\"createTime\":1700000000}]");
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        openService(host, 4);
        ImageTextActivity screen = host.waitFor(ImageTextActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "职工技能培训开班"), 5000));
        assertTrue(shows(host, "素质提升") && shows(host, "浏览0次") && !shows(host, "扶贫消息"));
        // The title must appear exactly once among the visible texts.
        assertEquals(1, host.visibleTexts().stream().filter("职工技能培训开班"::equals).count());

        // The search is scoped to frame_layout, so only the list's copy of the title is tapped.
        clickText(host, screen.findViewById(R.id.frame_layout), "职工技能培训开班");
        WebActivity web = host.waitFor(WebActivity.class, 5000);
        // The url extra ends with the seeded linkUrl path, with {base} replaced by the backend.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("files/training.html"));
        // The view is counted on the backend, where seeNum goes from absent to 1.
        assertTrue(host.runUntil(() -> host.backend.table("advice").stream()
                .anyMatch(r -> r.get("title").getAsString().equals("职工技能培训开班") && r.get("seeNum").getAsInt() == 1), 5000));
        web.finish();
        host.waitFor(ImageTextActivity.class, 5000);
        // Back on the list, the item's count reads 浏览1次.
        assertTrue(host.runUntil(() -> shows(host, "浏览1次"), 5000));
    }
}
