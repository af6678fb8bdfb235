package com.seldelin.scst.mvp.ui.setting;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Switch;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.fragment.MyTabTest;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.user.LogoutActivity;
import com.seldelin.scst.mvp.ui.user.LogoutResultActivity;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings screen: the password-free switch, and the account cancellation with its state. */
@RunWith(RobolectricTestRunner.class)
public class SafeCenterTest {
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

    /** Logs in from the My tab and opens its settings entry, waiting for the screen's state from the server. */
    static SafeCenterActivity openSafeCenter(AppHost host) {
        MyTabTest.loginFromMyTab(host, PHONE);
        host.click(R.id.tv_setting);
        SafeCenterActivity safe = host.waitFor(SafeCenterActivity.class, 2000);
        assertTrue(host.runUntil(() -> safe.condition != null, 3000));
        return safe;
    }

    /** Types six digits into the pay password grid of the screen on top. */
    static void enterPassword(AppHost host, String password) {
        ((GridPasswordView) host.top().findViewById(R.id.pay_password)).setPassword(password);
        host.run(200);
    }

    /** Sets the pay password from the settings screen on top, as a user does. */
    static void setPayPassword(AppHost host, String password) {
        SafeCenterActivity safe = (SafeCenterActivity) host.top();
        host.click(R.id.tv_set_pay_pwd);
        host.waitFor(SetPayPwdActivity.class, 2000);
        enterPassword(host, password);
        ((CheckBox) host.top().findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_next);
        host.waitFor(SafeCenterActivity.class, 3000);
        assertTrue(host.runUntil(() -> safe.condition.getPayPasswordEmpty() == 1, 3000));
    }

    @Test
    public void passwordFreePaymentTurnsOnWithThePayPasswordAndOffWithout() {
        SafeCenterActivity safe = openSafeCenter(host);
        Switch free = safe.findViewById(R.id.st_pay);
        host.click(R.id.btn_no_pass); // no pay password yet
        MyTabTest.pressDialog(host, DialogInterface.BUTTON_POSITIVE);
        host.waitFor(SetPayPwdActivity.class, 2000).finish();
        host.waitFor(SafeCenterActivity.class, 2000);
        setPayPassword(host, "123456");

        host.click(R.id.btn_no_pass);
        host.waitFor(ValidatePayPwdActivity.class, 2000);
        enterPassword(host, "123456");
        host.waitFor(SafeCenterActivity.class, 3000);
        assertTrue(host.runUntil(free::isChecked, 3000));
        safe.finish(); // the server keeps it: the screen opened again shows it on
        host.waitFor(HomeActivity.class, 2000);
        host.click(R.id.tv_setting);
        SafeCenterActivity again = host.waitFor(SafeCenterActivity.class, 2000);
        assertTrue(host.runUntil(() -> again.condition != null && again.condition.getPaySwitch() == 1, 3000));
        Switch freeAgain = again.findViewById(R.id.st_pay);
        assertTrue(freeAgain.isChecked());

        host.click(R.id.btn_no_pass); // off needs no password
        assertTrue(host.runUntil(() -> !freeAgain.isChecked(), 3000));
        assertTrue(host.top() == again);
    }

    @Test
    public void accountCancellationIsRequestedAndItsStateShown() {
        SafeCenterActivity safe = openSafeCenter(host);
        assertTrue(host.visibleTexts().contains("设置")); // the title its layout gives, the code sets none
        assertTrue(host.visibleTexts().contains("（注销后无法恢复，请谨慎操作）"));
        host.click(R.id.rl_logout);
        host.waitFor(LogoutActivity.class, 2000);
        assertTrue(host.visibleTexts().contains("将138****8000账号注销"));
        host.click(R.id.btn_next);
        MyTabTest.pressDialog(host, DialogInterface.BUTTON_POSITIVE);
        host.waitFor(LogoutResultActivity.class, 3000);
        host.click(R.id.btn_next); // 完成: closes the cancellation screens
        host.waitFor(SafeCenterActivity.class, 2000);
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("（平台审核中）"), 3000));
        host.click(R.id.rl_logout); // pending: straight to the result
        host.waitFor(LogoutResultActivity.class, 2000);
        assertFalse(host.top() instanceof LogoutActivity);
    }
}
