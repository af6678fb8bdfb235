/*
 * Tests the coupon screens reached from the My tab. Before each test, two coupons are seeded and
 * the user opens the coupon screen. The first coupon is valid from a day ago for thirty days with
 * five left; the second stopped being valid a day ago. One test takes the valid coupon in the
 * market and then finds it in the unused list with its amount, but not the old one. The other
 * takes the second listed coupon, checks that using a held coupon first asks to set a pay
 * password, and finds the old coupon only on the expired tab.
 */
package com.seldelin.scst.mvp.ui.coupon;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.seldelin.scst.mvp.ui.wallet.WalletTest.clickText;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.openFromMyTab;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My coupons by state (cmd 207) and the coupon market (cmd 205), where a coupon is taken (206) or used. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private static final String PHONE = "13700000037";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Times are in seconds and 86400 is one day, so the first coupon runs from a day ago to
        // thirty days ahead and the second ended a day ago.
        long now = System.currentTimeMillis() / 1000;
        // The amount 1000 is checked later to show as 10 in the unused list.
        host.backend.seed("coupons", "[{\"ticketName\":\"书店满50减10\",\"amount\":1000,\"thresholdIntro\":\"满50可用\","
                + "\"intro\":\"限书店\",\"img\":\"\",\"validateStart\":" + (now - 86400) + ",\"validateEnd\":" + (now + 86400 * 30)
                + ",\"remainNum\":5},{\"ticketName\":\"旧券\",\"amount\":500,\"thresholdIntro\":\"无门槛\",\"intro\":\"\","
                + "\"img\":\"\",\"validateStart\":" + (now - 86400 * 30) + ",\"validateEnd\":" + (now - 86400) + "}]");
        openFromMyTab(host, PHONE, R.id.coupon_layout);
        host.waitFor(CouponActivity.class, 5000);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void takenCouponShowsAsUnused() {
        // The hint layout shows while the user holds no coupon.
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.hint_layout).isShown(), 5000));
        clickText(host, "福利广场");
        host.waitFor(CouponPullActivity.class, 5000);
        waitForText(host, "书店满50减10");
        // Taking the coupon turns its button into 立即使用 and shows the success toast.
        clickText(host, "立即领取");
        waitForText(host, "立即使用");
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        host.top().finish();
        host.waitFor(CouponActivity.class, 5000);
        // After coming back, the hint is tapped; the list must then show the taken coupon with 10,
        // and not the old one.
        host.click(R.id.hint_layout);
        waitForText(host, "书店满50减10");
        assertTrue(host.visibleTexts().contains("10"));
        assertFalse(host.visibleTexts().contains("旧券"));
    }

    @Test
    public void expiredCouponGoesToItsTabAndHeldCouponOpensThePayCode() {
        clickText(host, "福利广场");
        host.waitFor(CouponPullActivity.class, 5000);
        waitForText(host, "旧券");
        // Index 1 taps the second 立即领取 on screen.
        clickText(host, "立即领取", 1);
        waitForText(host, "立即使用");
        // A held coupon is used through the pay code; with no pay password yet, setting one comes first.
        clickText(host, "立即使用");
        // The pay password screen must open with whereFrom 341.
        assertEquals(341, host.waitFor(SetPayPwdActivity.class, 5000).getIntent().getIntExtra("whereFrom", 0));
        host.top().finish();
        // The pay password screen and the market are both closed to get back to the coupon screen.
        host.waitFor(CouponPullActivity.class, 5000).finish();
        host.waitFor(CouponActivity.class, 5000);
        clickText(host, "已过期");
        waitForText(host, "旧券");
        assertFalse(host.visibleTexts().contains("书店满50减10"));
    }
}
