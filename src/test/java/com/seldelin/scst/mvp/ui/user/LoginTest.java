/*
 * Runs SMS login on a LoginActivity opened with a whereFrom extra: requesting a code starts the
 * countdown and the code is then read back from the backend. The tests cover logging in and going
 * home, the order of the client-side refusals, a code the server rejects, returning to the screen
 * that asked for login, and a stored sid the server no longer accepts. Each test gets a fresh
 * AppHost, so session state starts empty.
 */
package com.seldelin.scst.mvp.ui.user;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.widget.TimerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceHelper;
import app.util.Session;
import app.util.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SMS login: code request and countdown, login and its routing, the refusals, and the session's expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13900139000";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * whereFrom decides where a successful login goes: 0 goes home and 10001 returns to the screen
     * below; the short run lets the screen finish starting.
     */
    private LoginActivity openLogin(int whereFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("whereFrom", whereFrom);
        LoginActivity login = host.open(intent);
        host.run(200);
        return login;
    }

    private void fill(LoginActivity login, String phone, String code, boolean consent) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(consent);
    }

    private String requestCode(LoginActivity login) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        host.click(R.id.tl_get_code);
        // The countdown only starts once the request was taken, so the code is read from the
        // backend after it begins.
        assertTrue(host.runUntil(() -> ((TimerLayout) login.findViewById(R.id.tl_get_code)).isCounting(), 5000));
        return host.backend.smsCode(PHONE);
    }

    private void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLogsInAndGoesHome() {
        LoginActivity login = openLogin(0);
        String code = requestCode(login);
        fill(login, PHONE, code, true);
        host.click(R.id.btn_login);
        host.waitFor(HomeActivity.class, 5000);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(PHONE, Session.getPhone());
        assertEquals(host.backend.user(PHONE).get("sid").getAsString(), Session.getSid());
        // Logged in, the login screen (as the advert opens it) goes straight home.
        openLogin(0);
        // Opening login again while logged in leads straight back home without any input.
        host.waitFor(HomeActivity.class, 3000);
    }

    @Test
    public void incompleteFormsAreRefused() {
        LoginActivity login = openLogin(0);
        host.click(R.id.tl_get_code);
        assertToast("请输入手机号");
        ((EditText) login.findViewById(R.id.et_phone)).setText("1390013");
        host.click(R.id.tl_get_code);
        assertToast("请输入正确的手机号");
        // No code was ever issued, so both malformed phones were refused before any request.
        assertNull(host.backend.lastSmsCode());

        // Consent is checked first: it is refused here even though phone and code are both filled.
        fill(login, PHONE, "123456", false);
        host.click(R.id.btn_login);
        assertToast("您还未阅读并同意《平台服务协议》和《隐私协议》");
        // The refusals then come in this order: empty phone, empty code, and finally a phone of
        // the wrong length, each shown as the latest toast.
        fill(login, "", "123456", true);
        host.click(R.id.btn_login);
        assertToast("请输入手机号");
        fill(login, PHONE, "", true);
        host.click(R.id.btn_login);
        assertToast("请输入短信验证码");
        fill(login, "1390013", "123456", true);
        host.click(R.id.btn_login);
        assertToast("请输入正确的手机号");
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        LoginActivity login = openLogin(0);
        String code = requestCode(login);
        // Picks whichever of two fixed codes differs from the real one, so the login always fails
        // on the server side.
        fill(login, PHONE, code.equals("000000") ? "111111" : "000000", true);
        host.click(R.id.btn_login);
        assertTrue(host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void loginAskedByAnotherScreenReturnsToIt() {
        // The caller is opened first, so with whereFrom 10001 the login screen closes back onto
        // it.
        AbutUsActivity caller = host.open(new Intent(RuntimeEnvironment.getApplication(), AbutUsActivity.class));
        LoginActivity login = openLogin(10001);
        fill(login, PHONE, requestCode(login), true);
        host.click(R.id.btn_login);
        assertTrue(host.runUntil(() -> host.top() == caller, 5000));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void anExpiredSessionReturnsToLogin() {
        // Stores a sid the backend has no user for, together with a phone, as a previous run would
        // leave them.
        PreferenceHelper.getInstance().putString("userSID", "expired");
        PreferenceHelper.getInstance().putString("phone", PHONE);
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        LoginActivity login = host.waitFor(LoginActivity.class, 5000);
        // The forced login asks to return to the caller, and the stored phone is cleared.
        assertEquals(10001, login.getIntent().getIntExtra("whereFrom", 0));
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", Session.getPhone());
    }
}
