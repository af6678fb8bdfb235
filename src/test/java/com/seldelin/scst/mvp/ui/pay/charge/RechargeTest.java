/*
 * Tests recharging in Robolectric against AppHost's fake backend, after logging in from the My
 * tab's wallet entry. recharge fills the amount and consent, confirms, and commits on
 * RechargePayActivity, then waits for the backend's recharges row. weChatAnswers then opens
 * WXPayEntryActivity with a result extra, as WeChat's answer would, and taps 完成. The tests check
 * the stored amount in cents and which screens close. They also check the records screen and the
 * input rules on the amount.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.seldelin.scst.mvp.ui.wallet.WalletTest.clickText;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.loginFromMyTab;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge: amount and consent, the recharge order (cmd 204) paid through WeChat, and the records (cmd 210). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private static final String PHONE = "13700000017";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        loginFromMyTab(host, PHONE, R.id.tv_wallet);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Nothing in the app starts RechargeActivity; it is opened as a link to it would. */
    private RechargeActivity openRecharge() {
        return host.open(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
    }

    /** Enters the amount, agrees and confirms on the recharge screen, then confirms on the pay panel. */
    private RechargePayActivity recharge(RechargeActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.et_amount)).setText(amount);
        ((CheckBox) screen.findViewById(R.id.cbx_agree)).setChecked(true);
        // The helper waits for both the 确认支付 text and a recharges row, so callers can read the
        // order right away.
        host.click(R.id.btn_ok);
        RechargePayActivity pay = host.waitFor(RechargePayActivity.class, 5000);
        waitForText(host, "确认支付");
        host.click(R.id.commit);
        assertTrue(host.runUntil(() -> !host.backend.table("recharges").isEmpty(), 5000));
        return pay;
    }

    /** WeChat answers by opening its result screen; the user taps 完成 there. */
    private void weChatAnswers(int result) {
        // result 1 stands for paid and 0 for unpaid, as the two tests below use them.
        host.open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("result", result));
        host.click(R.id.btn_complete);
    }

    @Test
    public void unpaidRechargeLeavesNoRecord() {
        RechargeActivity screen = openRecharge();
        // "0.535" ends up as ¥ 0.53 on the pay panel and 53 cents in the order; payType 1 is the
        // WeChat channel.
        RechargePayActivity pay = recharge(screen, "0.535");
        assertTrue(host.visibleTexts().contains("¥ 0.53"));
        JsonObject order = host.backend.table("recharges").get(0);
        assertEquals(53, order.get("amount").getAsInt());
        assertEquals(1, order.get("payType").getAsInt());
        // An unpaid answer closes only the pay panel, keeps the recharge screen, and leaves the
        // records empty.
        weChatAnswers(0);
        assertTrue(host.runUntil(pay::isDestroyed, 5000));
        assertFalse(screen.isFinishing());
        clickText(host, "充值记录");
        host.waitFor(RechargeRecordActivity.class, 5000);
        waitForText(host, "暂无充值记录");
    }

    @Test
    public void paidRechargeClosesAndShowsInRecords() {
        host.backend.setPaid(true);
        RechargeActivity screen = openRecharge();
        recharge(screen, "20");
        // With setPaid, a paid answer closes the recharge screen and credits 20 yuan as 2000
        // cents; a new recharge screen is opened just to reach the records.
        weChatAnswers(1);
        assertTrue(host.runUntil(screen::isDestroyed, 5000));
        assertEquals(2000, host.backend.user(PHONE).get("amount").getAsInt());
        openRecharge();
        clickText(host, "充值记录");
        host.waitFor(RechargeRecordActivity.class, 5000);
        waitForText(host, "+20.00");
        assertTrue(host.visibleTexts().contains("微信支付"));
    }

    @Test
    public void badAmountsAndMissingConsentAreRefused() {
        RechargeActivity screen = openRecharge();
        EditText amount = screen.findViewById(R.id.et_amount);
        // ".5" is cleared and leaves OK disabled, while "3000" is capped to "2000"; consent is
        // never checked, so OK keeps the screen on top and no recharge is stored.
        amount.setText(".5");
        assertEquals("", amount.getText().toString());
        assertFalse(screen.findViewById(R.id.btn_ok).isEnabled());
        amount.setText("3000");
        assertEquals("2000", amount.getText().toString());
        host.click(R.id.btn_ok);
        assertTrue(host.top() == screen);
        List<?> recharges = host.backend.table("recharges");
        assertTrue(recharges.isEmpty());
    }
}
