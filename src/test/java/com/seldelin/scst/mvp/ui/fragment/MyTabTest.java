/*
 * Tests the My tab of HomeActivity under Robolectric against the backend that AppHost holds. The
 * tests cover the logged-in profile, wallet, coupon count and unread marks, the login gate on its
 * entries, the screen each entry opens, and signing out. The public static helpers openMyTab,
 * login, loginFromMyTab and pressDialog are meant to be used in order. Each one leaves the app in
 * a known activity for the next step and for other test classes. A fresh AppHost is made before
 * each test and stopped after it.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.active.ActiveJoinActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultDetailListActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultThemeListActivity;
import com.seldelin.scst.mvp.ui.coupon.CouponActivity;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMessageActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMyPublishActivity;
import com.seldelin.scst.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.scst.mvp.ui.user.AbutUsActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.user.MyPraiseActivity;
import com.seldelin.scst.mvp.ui.user.OrderTypeListActivity;
import com.seldelin.scst.mvp.ui.user.UserInfoActivity;
import com.seldelin.scst.mvp.ui.wallet.NewWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.util.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The My tab: the profile from the stand-in, its badges and counts, its entries, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Package-visible so other tests can log in with the same phone; the profile is expected to
     * show it masked as 138****8000, keeping the first three and last four digits.
     */
    static final String PHONE = "13800138000";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens Home as the splash does and switches to the My tab, pressing it as a finger does. */
    public static HomeActivity openMyTab(AppHost host) {
        HomeActivity home = host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Lets Home settle before its My tab is looked up and pressed.
        host.run(300);
        View tab = home.findViewById(R.id.home_rg_my);
        // The pressed state is set around the click so the tab receives a press as from touch, not
        // only a bare performClick.
        tab.setPressed(true);
        tab.performClick();
        tab.setPressed(false);
        // Gives the My tab time to load its content before Home is handed back.
        host.run(500);
        return home;
    }

    /** Logs in on the LoginActivity on top as a user does: phone, get code, the code from the SMS, consent, login. */
    public static void login(AppHost host, String phone) {
        LoginActivity login = host.waitFor(LoginActivity.class, 5000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Asks the backend to send a code to this phone.
        host.click(R.id.tl_get_code);
        // Polls the backend until it has recorded a code for this phone, then types that same
        // code, so no code value is hard-coded.
        assertTrue(host.runUntil(() -> host.backend.smsCode(phone) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        // Login counts as finished once any other activity is on top, whichever screen the app
        // goes to next.
        assertTrue(host.runUntil(() -> host.top() != login, 5000));
    }

    /** Opens Home, the My tab, then logs in through its profile entry; returns Home. */
    public static HomeActivity loginFromMyTab(AppHost host, String phone) {
        HomeActivity home = openMyTab(host);
        // While logged out, the profile entry leads to LoginActivity, which login waits for.
        host.click(R.id.info_layout);
        login(host, phone);
        // Ensures callers continue from Home on top rather than from whatever screen login left.
        host.waitFor(HomeActivity.class, 3000);
        return home;
    }

    /** Runs until the dialog on top shows, then presses its button. */
    public static void pressDialog(AppHost host, int which) {
        // Checks isShowing as well as existence, since the latest dialog may be an older one
        // already dismissed.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The support-library and framework AlertDialog are unrelated classes, so each needs its
        // own cast; any other Dialog type fails the test with a ClassCastException.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(which).performClick();
        else ((android.app.AlertDialog) dialog).getButton(which).performClick();
        host.run(300);
    }

    @Test
    public void profileWalletCouponsAndBadgesFromTheServer() {
        // The amount 12345 is expected to show as 123.45 in the wallet, alongside the org name and
        // signature.
        host.backend.updateUser(PHONE, "{\"source\":1,\"orgName\":\"示例工会\",\"individualitySignature\":\"天天向上\",\"amount\":12345}");
        long userId = host.backend.user(PHONE).get("userId").getAsLong();
        host.backend.seed("coupons", "{\"ticketName\":\"十元券\",\"validateEnd\":0}");
        long couponId = host.backend.table("coupons").get(0).get("id").getAsLong();
        // One held coupon for this user with state "0" is expected to give the count text
        // "优惠券：1张".
        host.backend.seed("couponHolds", "{\"userId\":" + userId + ",\"couponId\":" + couponId + ",\"number\":\"1\",\"state\":\"0\"}");
        // An unread consult of type 4 is expected to light the point on notic_opt_view but leave
        // advice_opt_view's point GONE.
        host.backend.seed("consults", "{\"userId\":" + userId + ",\"type\":4,\"readStatus\":0,\"title\":\"问\"}");
        // An unread moment message owned by this user drives the point on message_opt_view.
        host.backend.seed("momentMessages", "{\"ownerId\":" + userId + ",\"read\":0,\"content\":\"赞了你\"}");

        HomeActivity home = loginFromMyTab(host, PHONE);
        // The coupon count is used as the sign that the profile data has arrived before all texts
        // are read once.
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("优惠券：1张"), 3000));
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("138****8000", "示例工会", "天天向上", "123.45", "我的活动")));
        // The points are polled, since they may arrive after the profile texts.
        assertTrue(host.runUntil(() -> home.findViewById(R.id.notic_opt_view).findViewById(R.id.opt_point_view).getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.GONE, home.findViewById(R.id.advice_opt_view).findViewById(R.id.opt_point_view).getVisibility());
        assertTrue(home.findViewById(R.id.tv_consult).findViewById(R.id.point_view).isShown()); // 我的咨询's mark too
        assertTrue(host.runUntil(() -> home.findViewById(R.id.message_opt_view).findViewById(R.id.opt_point_view).getVisibility() == View.VISIBLE, 3000));
    }

    @Test
    public void entriesNeedLoginExceptAbout() {
        openMyTab(host);
        // Logged out, the profile shows the login prompt instead of a name.
        assertTrue(host.visibleTexts().contains("你好，请登录"));
        host.click(R.id.tv_setting);
        // Finishing LoginActivity without logging in must drop back to Home.
        host.waitFor(LoginActivity.class, 2000).finish();
        host.waitFor(HomeActivity.class, 2000);
        host.click(R.id.tv_about);
        host.waitFor(AbutUsActivity.class, 2000);
        // Opening About must not have logged anyone in.
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        HomeActivity home = loginFromMyTab(host, PHONE);
        // Pairs each clickable view id with the activity it must open; Object[][] mixes Integer
        // and Class, hence the casts below.
        Object[][] entries = {{R.id.iv_head_img, UserInfoActivity.class}, {R.id.message_opt_view, MomentMessageActivity.class},
                {R.id.notic_opt_view, ConsultThemeListActivity.class}, {R.id.publish_opt_view, MomentMyPublishActivity.class},
                {R.id.advice_opt_view, ConsultDetailListActivity.class}, {R.id.tv_activity, ActiveJoinActivity.class},
                {R.id.wallet_layout, NewWalletActivity.class}, {R.id.coupon_layout, CouponActivity.class},
                {R.id.tv_order, OrderTypeListActivity.class}, {R.id.tv_setting, SafeCenterActivity.class},
                {R.id.tv_my_praise, MyPraiseActivity.class}, {R.id.tv_about, AbutUsActivity.class}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) entry[1];
            // Each screen is closed and Home awaited before the next click, so the next view id is
            // looked up on the My tab again.
            host.waitFor(screen, 3000).finish();
            host.waitFor(HomeActivity.class, 2000);
        }
    }

    @Test
    public void signingOutRestartsHomeLoggedOut() {
        loginFromMyTab(host, PHONE);
        host.click(R.id.tv_setting);
        host.waitFor(SafeCenterActivity.class, 2000);
        host.run(800); // the screen asks for the pay-password state 500 ms after it shows
        host.click(R.id.btn_logout);
        // Confirms the logout dialog with its positive button.
        pressDialog(host, DialogInterface.BUTTON_POSITIVE);
        // Sign-out brings Home back, and this Home is the one used below.
        HomeActivity home = host.waitFor(HomeActivity.class, 3000);
        assertFalse(UserSession.isLoggedIn());
        // Home comes back on a tab showing "法律服务", not on the My tab.
        assertTrue(host.runUntil(() -> host.onScreen("法律服务"), 3000));
        View tab = home.findViewById(R.id.home_rg_my);
        tab.setPressed(true);
        // Switching to My again must show the login prompt, proving the profile was cleared.
        tab.performClick();
        host.run(500);
        assertTrue(host.visibleTexts().contains("你好，请登录"));
    }
}
