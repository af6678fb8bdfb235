/*
 * Each test starts a fresh AppHost, opens service.html in a WebActivity and takes that page's
 * AndroidForJs bridge. Bridge calls go through the WebActivityTest helpers. Results are checked in
 * three ways: through a call's return value, through the activity the host ends up showing, or
 * through the javascript: URL the page loads last. tearDown clears the static test location and
 * stops the host, so no backend or screen carries over into the next test.
 */
package com.seldelin.scst.common.hybrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.pay.OrderPayActivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.wxapi.WXPayEntryActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.util.LocationHelper;

import static com.seldelin.scst.mvp.ui.web.WebActivityTest.answerPermissions;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.awaitJs;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.bridge;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.js;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.jsRun;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.logIn;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.openPage;
import static com.seldelin.scst.mvp.ui.web.WebActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** window.app, called as a page calls it (on the JavaBridge thread), on a WebActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AndroidForJsTest {
    /**
     * The tests log in with this number and read its account back from the backend under the same
     * number.
     */
    private static final String PHONE = "13800000011";
    private AppHost host;
    private WebActivity page;
    private AndroidForJs app;

    @Before
    public void setUp() throws Exception {
        // A new host per test also resets the static holders left over from an earlier test's app.
        host = new AppHost();
        page = openPage(host, host.backend.baseUrl() + "html/service.html", null);
        app = bridge(page);
    }

    @After
    public void tearDown() {
        // The test location is static, so the fix set in the position test would otherwise reach
        // later tests.
        LocationClient.setTestLocation(null);
        host.stop();
    }

    /** The page's login(): LoginActivity, then back to the page, which is told. */
    private void logInFromThePage() throws Exception {
        jsRun(host, app::login);
        // A LoginActivity opened from the page carries whereFrom 100.
        assertEquals(100, host.waitFor(LoginActivity.class, 5000).getIntent().getIntExtra("whereFrom", 0));
        logIn(host, PHONE);
        host.waitFor(WebActivity.class, 5000);
        // Once the user is back on the page, the login is reported to it by loading this URL.
        awaitJs(host, page, "javascript:newAppLoginCallback()");
    }

    @Test
    public void loginFromThePageThenTheSessionCallsAnswerForTheUser() throws Exception {
        // Before login, isLogin is false and getSid gives an empty string.
        assertFalse(js(host, app::isLogin));
        assertEquals("", js(host, app::getSid));
        logInFromThePage();
        JsonObject user = host.backend.user(PHONE);
        assertTrue(js(host, app::isLogin));
        assertEquals(user.get("sid").getAsString(), js(host, app::getSid));
        assertEquals(PHONE, js(host, app::getPhone));
        // The cast unboxes the result, so two ints are compared.
        assertEquals(user.get("userId").getAsInt(), (int) js(host, app::getUserId));
        // getUserToken returns a JSON string that holds the phone and, under "token", the user's
        // sid.
        JsonObject token = JsonParser.parseString(js(host, app::getUserToken)).getAsJsonObject();
        assertEquals(PHONE, token.get("phone").getAsString());
        assertEquals(user.get("sid").getAsString(), token.get("token").getAsString());
    }

    @Test
    public void startPayOpensTheOrderAndHandsItsResultBack() throws Exception {
        logInFromThePage();
        // The order is created on the backend first, so the order id that startPay passes exists
        // there.
        String orderId = host.backend.createOrder(1200, "工会会费");
        jsRun(host, () -> app.startPay("{\"money\":12,\"order\":\"" + orderId + "\",\"orderInfo\":\"工会会费\"}"));
        OrderPayActivity pay = host.waitFor(OrderPayActivity.class, 5000);
        // A payment started from a page carries whereFrom 2001.
        assertEquals(2001, pay.getIntent().getIntExtra("whereFrom", 0));
        host.run(300);
        // The user paid in WeChat, which failed: WeChat opens its result page, the user taps Complete.
        WXPayEntryActivityTest.fromWechat(host, -1);
        assertTrue(host.visibleTexts().contains("支付失败"));
        host.click(R.id.btn_complete);
        host.waitFor(WebActivity.class, 5000);
        // After Complete, the failed payment reaches the page as getPayResult(0).
        awaitJs(host, page, "javascript:getPayResult(0)");
    }

    @Test
    public void noCardQrCodeFollowsThePayCondition() throws Exception {
        logInFromThePage();
        jsRun(host, app::showNoCardQrCode);
        // No pay password yet (cmd 128): set one first.
        assertEquals(341, host.waitFor(SetPayPwdActivity.class, 5000).getIntent().getIntExtra("whereFrom", 0));
    }

    @Test
    public void userByChannelIdCallsThePageBackWithTheStoredUser() throws Exception {
        // The user with channel 61 is stored under another phone, so the lookup by channel id
        // finds them although PHONE is logged in.
        host.backend.updateUser("13900000002", "{\"channelId\":61,\"userName\":\"李四\"}");
        logInFromThePage();
        jsRun(host, () -> app.getUserByChannelId("61"));
        // runUntil gives false on timeout, so assertTrue fails instead of the test hanging.
        assertTrue(host.runUntil(() -> web(page).getLastLoadedUrl().startsWith("javascript:getUserCallBack("), 5000));
        String answer = web(page).getLastLoadedUrl();
        // The JSON argument lies between the first '(' and the closing ')', which is the last
        // character.
        JsonObject bean = JsonParser.parseString(answer.substring(answer.indexOf('(') + 1, answer.length() - 1)).getAsJsonObject();
        assertEquals(0, bean.get("errorCode").getAsInt());
        assertEquals("李四", bean.getAsJsonObject("data").get("userName").getAsString());

        // No user has channel 62, and the callback then carries the backend's error text.
        jsRun(host, () -> app.getUserByChannelId("62"));
        assertTrue(host.runUntil(() -> web(page).getLastLoadedUrl().contains("用户不存在"), 5000));
    }

    @Test
    public void positionAsksForLocationAndCallsThePageBack() throws Exception {
        // LocationHelper is process-wide and may still run from an earlier test, whose pending fixes Robolectric
        // dropped: stop its client, as its last failure would, so that this page's request starts it again.
        Field client = LocationHelper.class.getDeclaredField("locationClient");
        // The field is private, so reflection is needed to reach the client.
        client.setAccessible(true);
        ((LocationClient) client.get(LocationHelper.getInstance())).stop();
        // getPosition returns the stored location as JSON straight away and also asks for location
        // permission, which is answered below.
        JsonObject known = JsonParser.parseString(js(host, app::getPosition)).getAsJsonObject();
        assertEquals(30.663938, known.get("latitude").getAsDouble(), 1e-6);
        // No fix: the code's fallback.
        answerPermissions(host, true);
        awaitJs(host, page, "javascript:positionCallback('30.663456', '104.072227')");

        // With a fixed test location the next request gets a fix, and the page receives its
        // coordinates exactly as given, as quoted strings.
        LocationClient.setTestLocation(new LatLng(30.5, 104.1));
        js(host, app::getPosition);
        awaitJs(host, page, "javascript:positionCallback('30.5', '104.1')");
    }

    @Test
    public void openPagesAndTheTitleBarFromThePage() throws Exception {
        String rules = host.backend.baseUrl() + "html/rules.html";
        // The right item set here opens the rules URL passed on the following line when it is
        // clicked.
        jsRun(host, () -> app.setHtmlTitle("积分规则"));
        jsRun(host, () -> app.showRightItem("规则"));
        jsRun(host, () -> app.getRuleURL(rules));
        host.run(100);
        ViewGroup bar = page.findViewById(R.id.title_bar);
        // The title bar is read by child index: child 1 holds the title and child 2 the right
        // item.
        assertEquals("积分规则", ((TextView) bar.getChildAt(1)).getText().toString());
        TextView right = (TextView) bar.getChildAt(2);
        assertEquals("规则", right.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        WebActivity rulesPage = host.waitFor(WebActivity.class, 5000);
        assertEquals(rules, rulesPage.getIntent().getStringExtra("url"));

        String news = host.backend.baseUrl() + "html/news.html";
        // goWebPage has opened the new WebActivity by the time jsRun returns, so top() is read
        // without waiting.
        jsRun(host, () -> bridge(rulesPage).goWebPage(news));
        WebActivity newsPage = (WebActivity) host.top();
        assertEquals(news, newsPage.getIntent().getStringExtra("url"));
        String detail = host.backend.baseUrl() + "html/detail.html";
        // openView takes JSON with the url and its options; it needs a short run before the new
        // page is on top.
        jsRun(host, () -> bridge(newsPage).openView("{\"url\":\"" + detail + "\",\"opt\":{\"goback\":true,\"title\":\"详情\"}}"));
        host.run(100);
        assertEquals(detail, ((WebActivity) host.top()).getIntent().getStringExtra("url"));
    }

    @Test
    public void readyBackFinishAndCustomService() throws Exception {
        jsRun(host, app::appReady);
        host.run(100);
        // appReady reaches the page as a DOM event with detail 0, dispatched through a javascript:
        // URL.
        assertEquals("javascript:document.dispatchEvent(new CustomEvent('appReady', {detail: 0,bubbles: true,cancelable: true}))",
                web(page).getLastLoadedUrl());
        jsRun(host, () -> app.startCustomService("028-12345678"));
        host.run(100);
        // startCustomService only shows a toast and opens nothing.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        // Two history entries let goBack step back inside the WebView instead of closing the page.
        web(page).pushEntryToHistory(host.backend.baseUrl() + "html/service.html");
        web(page).pushEntryToHistory(host.backend.baseUrl() + "html/step2.html");
        jsRun(host, app::goBack);
        host.run(100);
        assertEquals(1, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // finish takes effect within jsRun, with no extra run needed.
        jsRun(host, app::finish);
        assertTrue(page.isFinishing());
    }
}
