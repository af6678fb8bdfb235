/*
 * Drives OrderPayActivity from a real WebActivity in Robolectric against AppHost's fake backend.
 * setUp points the user's amountUrlAssist at a page the backend serves, logs in from the My tab
 * and opens the help-market entry, which shows in a WebActivity. Each test calls the "app"
 * JavaScript interface's startPay directly through the shadow WebView, as the page would, and
 * works the order screen. It checks three things: on-screen amounts, the
 * javascript:getPayResult(n) URL the page is sent, and the backend's balance and pay orders.
 * Amounts are in cents, so an order of 1250 shows as -12.50.
 */
package com.seldelin.scst.mvp.ui.pay;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.common.hybrid.AndroidForJs;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;
import com.seldelin.scst.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.seldelin.scst.mvp.ui.wallet.WalletTest.loginFromMyTab;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a web order: the help-market page calls the JS bridge's startPay, OrderPayActivity loads the order (cmd 201)
 * and pays it by points with the pay password (cmd 202) or through a pay channel (cmd 203); the result goes back to
 * the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    private static final String PHONE = "13700000027";
    private AppHost host;
    /**
     * The help-market page whose JavaScript bridge starts payments and which later receives the
     * result.
     */
    private WebActivity web;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.backend.updateUser(PHONE, "{\"amountUrlAssist\":\"" + host.backend.baseUrl() + "files/news.html\"}");
        loginFromMyTab(host, PHONE, R.id.tv_help_market);
        host.click(R.id.tv_help_market);
        web = host.waitFor(WebActivity.class, 5000);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The page asks the app to pay its order, as its script does through the "app" bridge. */
    private OrderPayActivity startPay(int amount) {
        // createOrder returns the new order's id; the order is described 书店订单, which the overload
        // below waits for.
        OrderPayActivity pay = startPay(host.backend.createOrder(amount, "书店订单"));
        assertFalse(host.visibleTexts().contains("专项积分")); // the order has no special points
        return pay;
    }

    private OrderPayActivity startPay(String orderId) {
        WebView webView = web.findViewById(R.id.webview);
        ((AndroidForJs) shadowOf(webView).getJavascriptInterface("app")).startPay("{\"orderNumber\":\"" + orderId + "\"}");
        OrderPayActivity pay = host.waitFor(OrderPayActivity.class, 5000);
        waitForText(host, "书店订单");
        return pay;
    }

    @Test
    public void specialPointsPayTheirPartAndTheBalanceTheRest() {
        // Balance 500, order 1250 with 300 special points: the special line shows -3.00, the
        // balance -5.00, and the rest, 1250 - 300 - 500 = 450, shows as (4.50).
        host.backend.updateUser(PHONE, "{\"amount\":500}");
        host.backend.seed("orders", "{\"orderId\":\"O77\",\"amount\":1250,\"description\":\"书店订单\",\"wechatPay\":1,"
                + "\"aliPay\":1,\"state\":0,\"specialName\":\"工会福利\",\"specialAmount\":300}");
        startPay("O77");
        assertTrue(host.onScreen("工会福利") && host.onScreen("-3.00"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("-5.00", "(4.50)")));
    }

    private void pressDialogButton(int which) {
        // Polls until the latest dialog is a showing AlertDialog before pressing the requested
        // button.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        host.run(200);
    }

    private void enterPayPassword(String password) {
        // commit opens the password input on top, and setting its text is enough to submit it;
        // run(200) lets the request go out.
        host.click(R.id.commit);
        ((EditText) host.top().findViewById(R.id.et_pwd)).setText(password);
        host.run(200);
    }

    /** The page was told the result, as WebActivity does on the order screen's result. */
    private void assertPageGot(int payResult) {
        WebView webView = web.findViewById(R.id.webview);
        // WebActivity reports the result by loading a javascript:getPayResult URL; this compares
        // the last URL the shadow WebView loaded.
        assertTrue(host.runUntil(() -> ("javascript:getPayResult(" + payResult + ")").equals(shadowOf(webView).getLastLoadedUrl()), 5000));
    }

    @Test
    public void pointsPaymentWithNewPayPassword() {
        host.backend.updateUser(PHONE, "{\"amount\":5000}");
        // setPaid(true) makes the fake backend report payments as paid.
        host.backend.setPaid(true);
        startPay(1250);
        assertTrue(host.visibleTexts().contains("-12.50"));
        // No pay password yet: the screen offers to set one.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        SetPayPwdActivity set = host.waitFor(SetPayPwdActivity.class, 5000);
        ((GridPasswordView) set.findViewById(R.id.pay_password)).setPassword("135790");
        ((CheckBox) set.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_next);
        host.waitFor(OrderPayActivity.class, 5000);
        enterPayPassword("135790");
        assertPageGot(1);
        // Points pay the whole order: 5000 - 1250 leaves 3750, and the page is told 1.
        assertEquals(3750, host.backend.user(PHONE).get("amount").getAsInt());
    }

    @Test
    public void wrongPayPasswordOffersRecovery() {
        host.backend.updateUser(PHONE, "{\"amount\":5000}");
        OrderPayActivity pay = startPay(1250);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        SetPayPwdActivity set = host.waitFor(SetPayPwdActivity.class, 5000);
        ((GridPasswordView) set.findViewById(R.id.pay_password)).setPassword("135790");
        ((CheckBox) set.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_next);
        host.waitFor(OrderPayActivity.class, 5000);
        // Entering 000000 instead of the 135790 just set fails, shows the server's reason and the
        // wrongPwdDialog, and leaves the balance at 5000.
        enterPayPassword("000000");
        waitForText(host, "支付失败");
        waitForText(host, "支付密码错误"); // the server's reason under the result
        assertTrue(host.runUntil(() -> pay.wrongPwdDialog != null && pay.wrongPwdDialog.isShowing(), 5000));
        assertEquals(5000, host.backend.user(PHONE).get("amount").getAsInt());
    }

    @Test
    public void alipayAnswersUnpaidAndThePageIsTold() {
        startPay(1250);
        // Choosing Alipay and committing ends on WXPayEntryActivity; without setPaid it shows
        // failure, and 完成 sends 0 to the page.
        host.click(R.id.rl_ali_pay);
        host.click(R.id.commit);
        host.waitFor(WXPayEntryActivity.class, 5000);
        waitForText(host, "支付失败");
        host.click(R.id.btn_complete);
        assertPageGot(0);
        List<JsonObject> payOrders = host.backend.table("payOrders");
        // The recorded pay order has payType 2 and useGive 1250.
        assertEquals(2, payOrders.get(0).get("payType").getAsInt());
        assertEquals(1250, payOrders.get(0).get("useGive").getAsInt());
    }
}
