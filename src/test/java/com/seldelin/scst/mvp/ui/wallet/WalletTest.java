/*
 * Robolectric tests of the wallet screens, reached the way a user reaches them: from the My tab of
 * Home, after an SMS-code login against the fake backend in AppHost. Each test seeds backend data
 * and then either drives the screens or calls the bill API directly. Each test then checks the
 * texts that end up visible. The static helpers here (opening from the My tab, logging in, waiting
 * for text and tapping text) are public so other screen tests can reuse them. A new AppHost is
 * made before each test and stopped after it.
 */
package com.seldelin.scst.mvp.ui.wallet;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Bill;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.setting.WalletAcitivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.BillListApi;
import callback.ResultCallback;
import io.reactivex.disposables.Disposable;
import network.AppComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wallet (cmd 183), balance details (184) and transaction records (185), from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Logged-in user for all three tests; updateUser and user() look the account up by this
     * number.
     */
    static final String PHONE = "13700000007";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens Home as the splash does, taps an entry of the My tab, logs in as a user does and taps it again. */
    public static void openFromMyTab(AppHost host, String phone, int entryId) {
        // The first tap only leads to login, because the user is still logged out; login returns
        // to Home, so the entry must be tapped a second time to open its screen.
        loginFromMyTab(host, phone, entryId);
        host.click(entryId);
    }

    /** Opens Home, taps an entry of the My tab and logs in on the login screen that it opens; ends on Home. */
    public static void loginFromMyTab(AppHost host, String phone, int entryId) {
        // Starts Home directly, skipping the splash screen.
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.run(300);
        View tab = host.top().findViewById(R.id.home_rg_my);
        // The pressed state is set around the click, as a real touch would set it.
        tab.setPressed(true);
        tab.performClick();
        tab.setPressed(false);
        // The 300 ms steps give the tab switch and screen changes time to finish before the next
        // lookup.
        host.run(300);
        host.click(entryId);
        LoginActivity login = host.waitFor(LoginActivity.class, 5000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        host.click(R.id.tl_get_code);
        // The code typed next is read from the backend, so this waits until the backend has
        // recorded one for this phone.
        assertTrue(host.runUntil(() -> host.backend.smsCode(phone) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        host.waitFor(HomeActivity.class, 5000);
        host.run(300);
    }

    /** Runs until the top screen shows the text. */
    public static void waitForText(AppHost host, String text) {
        // Fails with the current screen and every visible text, so a missing text shows what was
        // on screen instead.
        if (!host.runUntil(() -> host.visibleTexts().contains(text), 5000)) {
            throw new AssertionError("no \"" + text + "\" on " + host.describe() + ": " + host.visibleTexts());
        }
    }

    /** Taps the visible text (or the clickable view holding it) on the top screen. */
    public static void clickText(AppHost host, String text) {
        clickText(host, text, 0);
    }

    /** Taps the index-th view showing the text (or the clickable view holding it). */
    public static void clickText(AppHost host, String text, int index) {
        List<View> found = new ArrayList<>();
        find(host.top().getWindow().getDecorView(), text, found);
        // index counts matches in depth-first order from the decor view, so index 1 is the second
        // matching view.
        if (found.size() <= index) throw new AssertionError("no \"" + text + "\" on " + host.describe() + ": " + host.visibleTexts());
        View v = found.get(index);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.run(200);
    }

    private static void find(View v, String text, List<View> found) {
        // A hidden view hides its whole subtree, so texts in GONE or INVISIBLE parts are never
        // matched.
        if (v.getVisibility() != View.VISIBLE) return;
        // contentEquals compares the CharSequence itself, so styled (Spanned) text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    @Test
    public void walletShowsBalancesDetailsAndRecords() {
        // The account balance is seeded as 12345 and must show as "123.45", so amounts are in
        // hundredths.
        host.backend.updateUser(PHONE, "{\"amount\":12345}");
        host.backend.seed("walletItems", "{\"ItemId\":7,\"name\":\"职工书屋\",\"itemAmount\":5000,\"itemMsgAmount\":5000,"
                + "\"itemMsgExpireTime\":4102444800,\"img\":\"\",\"onlineMerchant\":\"\",\"bussMerchant\":\"\"}");
        // One special balance of 5000 for item 7 and one general balance of 12345; the details
        // screen must list only the first, as "+50.00".
        host.backend.seed("walletBalances", "[{\"itemId\":7,\"type\":2,\"amount\":5000,\"createTime\":1700000000,\"expireTime\":4102444800},"
                + "{\"type\":1,\"amount\":12345,\"createTime\":1700000000}]");
        // The record amount 12.5 is already in whole units and must show as "-12.50".
        host.backend.seed("walletRecords", "{\"transType\":2,\"transDesc\":\"书店消费\",\"amount\":12.5,\"createTime\":1700000000}");
        openFromMyTab(host, PHONE, R.id.tv_wallet);
        host.waitFor(NewWalletActivity.class, 5000);
        waitForText(host, "123.45");
        waitForText(host, "职工书屋（专项福利）");
        // Index 1 picks the second view with this text on the wallet screen.
        clickText(host, "明细", 1);
        host.waitFor(WalletBalanceInfoActivity.class, 5000);
        waitForText(host, "+50.00");
        assertTrue(host.visibleTexts().contains("有效期至2100-01-01"));
        // The general balance must not appear among the item's details.
        assertFalse(host.visibleTexts().contains("+123.45"));
        host.top().finish();
        host.waitFor(NewWalletActivity.class, 5000);
        clickText(host, "交易记录");
        host.waitFor(WalletRecordActivity.class, 5000);
        waitForText(host, "书店消费");
        assertTrue(host.visibleTexts().contains("-12.50") && host.onScreen("书店消费"));
    }

    @Test
    public void billsShowBalanceAndEveryBillOfTheUser() {
        host.backend.updateUser(PHONE, "{\"amount\":12345}");
        // Bills are matched to the user by userId, so the id the backend gave this phone is read
        // back.
        long userId = host.backend.user(PHONE).get("userId").getAsLong();
        host.backend.seed("bills", "[{\"userId\":" + userId + ",\"tradeType\":1,\"amount\":2000,\"merchantName\":\"充值\",\"createTime\":1700000000,\"url\":\"\"},"
                + "{\"userId\":" + userId + ",\"tradeType\":2,\"amount\":1250,\"merchantName\":\"书店\",\"createTime\":1700000100,\"url\":\"\"},"
                + "{\"userId\":1,\"tradeType\":2,\"amount\":999,\"merchantName\":\"别人的\",\"createTime\":1700000200,\"url\":\"\"}]");
        loginFromMyTab(host, PHONE, R.id.tv_wallet);
        // Nothing in the app starts this screen; it is opened as a JumpTarget or link would.
        WalletAcitivity wallet = host.open(new Intent(RuntimeEnvironment.getApplication(), WalletAcitivity.class));
        waitForText(host, "书店");
        System.out.println("[j7] " + host.visibleTexts());
        // 12345 is shown with a currency sign as "¥ 123.45"; the 2000 top-up bill shows as
        // "+20.00".
        assertTrue(host.visibleTexts().contains("¥ 123.45"));
        assertTrue(host.visibleTexts().contains("+20.00"));
        assertFalse(host.visibleTexts().contains("别人的"));
        ((AppBarLayout) wallet.findViewById(R.id.app_bar)).setExpanded(false, false);
        host.run(300);
        // Collapsed: the big balance is gone and the small bar shows it.
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_wallet).getVisibility());
        assertTrue(host.visibleTexts().contains("¥ 123.45"));
    }

    @Test
    public void eachBillTabAsksForItsOwnType() {
        // Empty update: the user exists but no balance is set.
        host.backend.updateUser(PHONE, "{}");
        long userId = host.backend.user(PHONE).get("userId").getAsLong();
        host.backend.seed("bills", "[{\"userId\":" + userId + ",\"tradeType\":1,\"amount\":2000,\"merchantName\":\"充值\",\"createTime\":1700000000},"
                + "{\"userId\":" + userId + ",\"tradeType\":2,\"amount\":1250,\"merchantName\":\"书店\",\"createTime\":1700000100}]");
        loginFromMyTab(host, PHONE, R.id.tv_wallet);
        List<String> names = new ArrayList<>();
        // Asks only for tradeType 2, so of the two seeded bills only the one named "书店" may come
        // back.
        new BillListApi(AppComponent.getInstance().getApiService()).fetchBillList(2, 1, 15, new ResultCallback<Bill>() {
            @Override
            public void beforeRequest(Disposable d) {
            }

            @Override
            public void onSuccess(Bill bill) {
                for (Bill.ListBean item : bill.getList()) names.add(item.getMerchantName());
            }

            @Override
            public void onError(String msg) {
                // An error message is recorded too, so the wait below ends and the equality check
                // shows the message.
                names.add(msg);
            }
        });
        // The API answers asynchronously, so the host runs until a callback has added something.
        assertTrue(host.runUntil(() -> !names.isEmpty(), 5000));
        assertEquals(Collections.singletonList("书店"), names);
    }
}
