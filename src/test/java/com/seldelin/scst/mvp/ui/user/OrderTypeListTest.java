/*
 * Opens My orders from the My tab with two order channels seeded in the backend and checks that
 * tapping a channel opens a web page with that channel's go_url, where {base} has become the
 * backend's base URL.
 */
package com.seldelin.scst.mvp.ui.user;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.seldelin.scst.mvp.ui.wallet.WalletTest.clickText;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.openFromMyTab;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.waitForText;
import static org.junit.Assert.assertEquals;

/** "我的订单": the order channels (cmd 139), each opening its own order page. */
@RunWith(RobolectricTestRunner.class)
public class OrderTypeListTest {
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
    public void eachChannelOpensItsOrderPage() {
        // The second channel has no orderId, and tapping it still opens its page.
        host.backend.seed("orderChannels", "[{\"channelName\":\"书店订单\",\"orderId\":10000422423,\"img\":\"\",\"go_url\":\"{base}files/news.html?c=1\"},"
                + "{\"channelName\":\"商城订单\",\"img\":\"\",\"go_url\":\"{base}files/news.html?c=2\"}]");
        openFromMyTab(host, "13700000047", R.id.tv_order);
        host.waitFor(OrderTypeListActivity.class, 5000);
        waitForText(host, "书店订单");
        clickText(host, "商城订单");
        WebActivity web = host.waitFor(WebActivity.class, 5000);
        assertEquals(host.backend.baseUrl() + "files/news.html?c=2", web.getIntent().getStringExtra("url"));
    }
}
