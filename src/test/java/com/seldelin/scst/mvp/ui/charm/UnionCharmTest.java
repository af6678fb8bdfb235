/*
 * Drives the news tab's charm list end to end. It seeds seventeen type 4 rows of one category into
 * the backend's advice table, opens Home and switches to the news tab. The tab's own list first
 * shows ten rows, then grows to at least seventeen while keeping its first row. Tapping the
 * category name opens its list screen, which pages by fifteen and ends with a footer row. Tapping
 * the last row opens the web screen, and the backend must then record one view for it.
 */
package com.seldelin.scst.mvp.ui.charm;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.adapter.FragmentUnionCharmAdapter;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.seldelin.scst.mvp.ui.active.ActiveTest.clickText;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.shows;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 工会风采: the charm tab of the news page, a category's paged list, items opening the web page. */
@RunWith(RobolectricTestRunner.class)
public class UnionCharmTest {
    /**
     * A fresh host is built in setUp and stopped in tearDown, so no app state carries into the
     * next test.
     */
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
    public void charmTabOpensCategoryPagesAndItems() {
        // Builds a JSON array of 17 rows, all type 4 in catId 7. The comma goes before every row
        // after the first, so the array stays valid. createTime runs from 1700000001 to
        // 1700000017, and each jumpUrl starts with the {base} token and ends in studioN.html.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 17; i++) {
            rows.append(i > 1 ? "," : "").append("{\"type\":4,\"catId\":7,\"catName\":\"劳模工作室\",\"title\":\"工作室")
                    .append(i).append("\",\"createTime\":").append(1700000000 + i).append(",\"jumpUrl\":\"{base}files/studio")
                    .append(i).append(".html\"}");
        }
        host.backend.seed("advice", rows.append("]").toString());
        HomeActivity home = host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View tab = home.findViewById(R.id.home_rg_news);
        // The tab is pressed around the click as a finger would press it; ConsultTest.tab notes
        // that the bottom tabs switch only while pressed.
        tab.setPressed(true);
        tab.performClick();
        tab.setPressed(false);
        assertTrue(host.runUntil(() -> shows(host, "工作室1") && shows(host, "劳模工作室"), 5000));
        RecyclerView tabRows = null; // the tab's own list pages by 10: the first page stays when the second comes
        // Looks for the RecyclerView under the pager whose adapter is a FragmentUnionCharmAdapter;
        // if several match, the last one found is kept.
        for (View v : views(home.findViewById(R.id.service_view_pager), RecyclerView.class)) {
            if (((RecyclerView) v).getAdapter() instanceof FragmentUnionCharmAdapter) tabRows = (RecyclerView) v;
        }
        // Copied into a second local because the lambdas below need an effectively final variable,
        // and tabRows is assigned inside the loop.
        RecyclerView charm = tabRows;
        assertTrue(host.runUntil(() -> charm.getAdapter().getItemCount() == 10, 5000));
        // The first item is kept so the test can check, after the next page arrives, that the new
        // rows were appended and did not replace or reorder the first page.
        Object first = ((FragmentUnionCharmAdapter) charm.getAdapter()).getItems().get(0);
        // Scrolling far past the end reaches the last row, which asks for the next page. Any count
        // of 17 or more passes the wait.
        charm.scrollBy(0, 100000);
        assertTrue(host.runUntil(() -> charm.getAdapter().getItemCount() >= 17, 5000));
        assertEquals(first, ((FragmentUnionCharmAdapter) charm.getAdapter()).getItems().get(0));

        clickText(host, home.findViewById(R.id.service_view_pager), "劳模工作室");
        UnionCharmListActivity list = host.waitFor(UnionCharmListActivity.class, 5000);
        assertTrue(shows(host, "劳模工作室"));
        // getmRecycler returns the inner RecyclerView of the custom list.
        RecyclerView rows15 = ((CustomRecyclerView) list.findViewById(R.id.custom_recycler_view)).getmRecycler();
        // With 17 rows and pages of 15, the first page holds 15 rows and the second holds 2, so
        // the count goes from 15 to 17.
        assertTrue(host.runUntil(() -> rows15.getAdapter().getItemCount() == 15, 5000));
        rows15.scrollBy(0, 100000);
        assertTrue(host.runUntil(() -> rows15.getAdapter().getItemCount() == 17, 5000));
        rows15.scrollBy(0, 100000); // an empty third page: the end-of-list footer row, nothing more is asked for
        // 17 rows plus the footer make 18.
        assertTrue(host.runUntil(() -> rows15.getAdapter().getItemCount() == 18, 5000));
        // Scrolling back up and down again must not ask for another page or add a second footer.
        // The fixed 300 ms run gives any such request time to land before the count is checked.
        rows15.scrollBy(0, -100000);
        rows15.scrollBy(0, 100000);
        host.run(300);
        assertEquals(18, rows15.getAdapter().getItemCount());

        clickText(host, rows15, "工作室17");
        WebActivity web = host.waitFor(WebActivity.class, 5000);
        // Only the end of the URL is checked, so the part that replaces {base} is left open.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("files/studio17.html"));
        // Opening the item must bring the backend row titled 工作室17 to seeNum 1.
        assertTrue(host.runUntil(() -> host.backend.table("advice").stream()
                .anyMatch(r -> r.get("title").getAsString().equals("工作室17") && r.get("seeNum").getAsInt() == 1), 5000));
    }
}
