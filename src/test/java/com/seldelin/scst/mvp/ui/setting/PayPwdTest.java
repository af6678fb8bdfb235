/*
 * Tests of the pay password flows, starting from the safe center through SafeCenterTest's helpers
 * openSafeCenter, enterPassword and setPayPassword. validateForModify is the shared step: it
 * enters a password on the validate screen and reports whether the modify screen opened. A wrong
 * password shows a dialog instead, and MyTabTest's pressDialog picks retry or recovery from it.
 * Recovery needs the backend's last SMS code, and a successful reset is checked by validating with
 * the new password.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.seldelin.scst.mvp.ui.setting.SafeCenterTest.enterPassword;
import static com.seldelin.scst.mvp.ui.setting.SafeCenterTest.openSafeCenter;
import static com.seldelin.scst.mvp.ui.setting.SafeCenterTest.setPayPassword;
import static com.seldelin.scst.mvp.ui.fragment.MyTabTest.pressDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pay password: set, change (after validating), wrong password, recovery by SMS code and reset, validation on to the pay code. */
@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** From settings: modify → validate with this password; true when the modify screen opened. */
    private boolean validateForModify(String password) {
        host.click(R.id.tv_modify_pay_password);
        host.waitFor(ValidatePayPwdActivity.class, 2000);
        enterPassword(host, password);
        // Polls until either the modify screen opens or a dialog shows, then succeeds only on the
        // modify screen, so a wrong password returns false instead of waiting out the 3 s.
        return host.runUntil(() -> host.top() instanceof ModifyPayPwdActivity
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000)
                && host.top() instanceof ModifyPayPwdActivity;
    }

    @Test
    public void settingNeedsSixDigitsAndTheAgreement() {
        SafeCenterActivity safe = openSafeCenter(host);
        host.click(R.id.tv_set_pay_pwd);
        SetPayPwdActivity set = host.waitFor(SetPayPwdActivity.class, 2000);
        // Five digits keep next disabled; six enable it, but without the agreement only a toast
        // appears.
        enterPassword(host, "12345");
        assertFalse(set.findViewById(R.id.btn_next).isEnabled());
        enterPassword(host, "123456");
        host.click(R.id.btn_next);
        assertEquals("请同意《免密支付服务协议》", ShadowToast.getTextOfLatestToast());
        set.finish();
        host.waitFor(SafeCenterActivity.class, 2000);
        // Running for 800 ms lets the safe center reload its state after returning.
        host.run(800);
        assertEquals(0, safe.condition.getPayPasswordEmpty()); // nothing was set
        setPayPassword(host, "123456");
    }

    @Test
    public void changingTheOldPasswordRefusesTheWrongOneAndKeepsTheNewOne() {
        openSafeCenter(host);
        setPayPassword(host, "123456");
        assertTrue(validateForModify("123456"));
        enterPassword(host, "654321");
        // Entering five digits after six takes one back, which disables next again.
        enterPassword(host, "65432"); // a digit taken back
        assertFalse(host.top().findViewById(R.id.btn_next).isEnabled());
        enterPassword(host, "654321");
        host.click(R.id.btn_next);
        host.waitFor(SafeCenterActivity.class, 3000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        assertFalse(validateForModify("123456")); // the old one is refused (80049)
        assertEquals(ValidatePayPwdActivity.class, host.top().getClass());
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        pressDialog(host, DialogInterface.BUTTON_NEGATIVE); // 重试
        enterPassword(host, "654321");
        host.waitFor(ModifyPayPwdActivity.class, 3000);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        openSafeCenter(host);
        setPayPassword(host, "123456");
        assertFalse(validateForModify("111111"));
        pressDialog(host, DialogInterface.BUTTON_POSITIVE); // 找回密码
        ValidateVerifyCodePayPwdActivity verify = host.waitFor(ValidateVerifyCodePayPwdActivity.class, 2000);
        assertTrue(((TextView) verify.findViewById(R.id.tv_hint)).getText().toString().contains("(8000)"));
        host.click(R.id.tl_code);
        assertTrue(host.runUntil(() -> host.backend.lastSmsCode() != null, 3000));
        String code = host.backend.lastSmsCode();
        EditText codeView = verify.findViewById(R.id.et_code);
        // The code is chosen so it always differs from the real one: 000001 when the sent code is
        // 000000, otherwise 000000.
        codeView.setText(code.equals("000000") ? "000001" : "000000");
        host.click(R.id.btn_next);
        host.run(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the verify screen on top.
        assertTrue(host.top() == verify);
        codeView.setText(code);
        host.click(R.id.btn_next);
        host.waitFor(ResetPayPwdActivity.class, 3000);
        enterPassword(host, "222222");
        enterPassword(host, "22222");
        assertFalse(host.top().findViewById(R.id.btn_next).isEnabled());
        enterPassword(host, "222222");
        host.click(R.id.btn_next);
        host.waitFor(SafeCenterActivity.class, 3000);
        assertEquals("重置支付密码成功", ShadowToast.getTextOfLatestToast());
        // The reset password 222222 now opens the modify screen.
        assertTrue(validateForModify("222222"));
    }

    @Test
    public void validatingLeadsOnToThePayCodeFromHome() {
        SafeCenterActivity safe = openSafeCenter(host);
        setPayPassword(host, "123456");
        safe.finish();
        HomeActivity home = host.waitFor(HomeActivity.class, 2000);
        View tab = home.findViewById(R.id.home_rg_home);
        tab.setPressed(true);
        tab.performClick();
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("付款码"), 3000));
        // Without a pay code screen yet, Home first asks for the pay password.
        clickText(home.getWindow().getDecorView(), "付款码");
        host.waitFor(ValidatePayPwdActivity.class, 3000);
        enterPassword(host, "123456");
        host.waitFor(CreateCodeAcitivity.class, 3000);
    }

    /**
     * Searches the tree depth first for a TextView whose text equals the given text, then clicks
     * its nearest ancestor, itself included, that has a click listener, for example a row layout
     * that wraps the label. It returns that click's result, and returns false when nothing matched
     * or nothing was clickable.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners()) return c.performClick();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
