/*
 * Tests of the pay code screen, run against the AppHost backend plus a SocketBackend that
 * CoreService is pointed at. openPayCode logs in, sets a pay password, and then starts CoreService
 * by hand, because Robolectric only records the start. The tests read the issued code back from
 * the server and decode the drawn images with ZXing. They push payment notices through the socket
 * and check that stopping the screen drops the connection. tearDown undoes the service, the socket
 * and the server address in that order.
 */
package com.seldelin.scst.mvp.ui.scan;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.service.socket.CoreService;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;
import com.seldelin.scst.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import backend.SocketBackend;

import static com.seldelin.scst.mvp.ui.wallet.WalletTest.clickText;
import static com.seldelin.scst.mvp.ui.wallet.WalletTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay code from the home icon: a first-time user sets a pay password, the screen shows the balance (cmd 105),
 * its CoreService signs in to the socket server, and the codes it issues are drawn; payment notices open the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayCodeTest {
    private static final String PHONE = "13700000057";
    private AppHost host;
    private SocketBackend socket;
    /**
     * Set by openPayCode; a test that destroys the service itself clears it, so tearDown skips it.
     */
    private ServiceController<CoreService> service;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The socket server shares the host's backend, so it knows the users the login creates.
        socket = SocketBackend.start(host.backend);
        CoreService.setServer(RuntimeEnvironment.getApplication().getString(R.string.socket_host), socket.port());
        // The balance is in cents: 12345 shows as 123.45.
        host.backend.updateUser(PHONE, "{\"amount\":12345}");
    }

    @After
    public void tearDown() {
        host.stop();
        if (service != null) service.destroy();
        socket.stop();
        // Resetting the address keeps later tests from trying to reach a stopped server.
        CoreService.setServer(null, 0);
    }

    /** Home, tap 付款码, log in, tap it again, set the pay password: the pay code screen opens. */
    private CreateCodeAcitivity openPayCode() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        waitForText(host, "付款码");
        clickText(host, "付款码");
        // The first tap while logged out leads to login; the second tap after login leads to
        // setting a pay password, because none exists yet.
        com.seldelin.scst.mvp.ui.user.LoginActivity login = host.waitFor(com.seldelin.scst.mvp.ui.user.LoginActivity.class, 5000);
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        host.click(R.id.tl_get_code);
        assertTrue(host.runUntil(() -> host.backend.smsCode(PHONE) != null, 5000));
        ((android.widget.EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        host.waitFor(HomeActivity.class, 5000);
        clickText(host, "付款码");
        SetPayPwdActivity set = host.waitFor(SetPayPwdActivity.class, 5000);
        ((GridPasswordView) set.findViewById(R.id.pay_password)).setPassword("135790");
        ((CheckBox) set.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_next);
        CreateCodeAcitivity code = host.waitFor(CreateCodeAcitivity.class, 5000);
        // Android's part: run the service the screen started.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1);
        return code;
    }

    /**
     * Copies the drawable's ARGB pixels into an array and reads them with ZXing; decode throws
     * when no code is found, and a drawable that is not a BitmapDrawable fails the cast.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void payCodeShowsTheIssuedCodeAndPaymentNotices() throws Exception {
        CreateCodeAcitivity screen = openPayCode();
        waitForText(host, "123.45");
        // Polls for up to 10 s until the server has issued a code and the screen has drawn an
        // image.
        assertTrue(host.runUntil(() -> socket.lastCode() != null
                && ((ImageView) screen.findViewById(R.id.iv_code)).getDrawable() != null, 10000));
        String first = socket.lastCode();
        assertEquals(first, decode(screen.findViewById(R.id.iv_code)));
        // Both images must encode the same issued code, and the server must tie it to the
        // logged-in user's id.
        assertEquals(first, decode(screen.findViewById(R.id.iv_yi_code)));
        assertEquals(host.backend.user(PHONE).get("userId").getAsString(), socket.codeOwner(first));

        host.click(R.id.tv_refresh);
        assertTrue(host.runUntil(() -> !first.equals(socket.lastCode()), 5000));
        String second = socket.lastCode();
        // Decode errors while the new image is being drawn count as not yet, so polling goes on
        // until the second code is shown.
        assertTrue(host.runUntil(() -> {
            try {
                return second.equals(decode(screen.findViewById(R.id.iv_code)));
            } catch (Exception e) {
                return false;
            }
        }, 5000));

        // A command 103 notice, with amounts in cents: 1250 becomes 12.50元, 1000 becomes 10.00元
        // and 250 becomes 2.50元; state 0 shows 支付成功.
        assertTrue(socket.push(103, "{\"orderId\":\"S1\",\"orderType\":0,\"merchantName\":\"书店\",\"amount\":1250,"
                + "\"normalAmount\":1000,\"specialAmount\":250,\"specialName\":\"书店专项\",\"state\":0,\"errorMsg\":\"\"}"));
        host.waitFor(ScanResultActivity.class, 5000);
        waitForText(host, "支付成功");
        assertTrue(host.visibleTexts().contains("12.50元"));
        assertTrue(host.visibleTexts().contains("通用福利: 10.00元"));
        assertTrue(host.visibleTexts().contains("书店专项: 2.50元"));
    }

    @Test
    public void cancelledPaymentClosesTheResultAndTellsTheServer() throws Exception {
        openPayCode();
        assertTrue(host.runUntil(() -> socket.lastCode() != null, 10000));
        // The same notice with state 2 shows 等待支付 instead.
        assertTrue(socket.push(103, "{\"orderId\":\"S2\",\"orderType\":0,\"amount\":1250,\"state\":2,\"errorMsg\":\"\"}"));
        ScanResultActivity result = host.waitFor(ScanResultActivity.class, 5000);
        waitForText(host, "等待支付");
        // WeChat answers the payment as cancelled.
        WXPayEntryActivity weChat = host.open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        cancelled.errCode = -2;
        weChat.onResp(cancelled);
        assertTrue(host.runUntil(result::isDestroyed, 5000));
        // After the result closes, the server must receive a command 105 message, and S2 is
        // recorded as the cancelled order.
        assertTrue(socket.awaitReceived(105, 5000));
        assertEquals("S2", socket.cancelledOrders().get(0));
    }

    @Test
    public void leavingThePayCodeClosesTheConnection() {
        CreateCodeAcitivity screen = openPayCode();
        assertTrue(host.runUntil(() -> socket.isConnected() && socket.lastCode() != null, 10000));
        screen.finish();
        host.runUntil(screen::isDestroyed, 5000);
        // Finishing the screen records a stop of CoreService.
        Intent stopped = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(CoreService.class.getName(), stopped.getComponent().getClassName());
        // The test destroys the service it built itself, then clears the field so tearDown does
        // not destroy it again.
        service.destroy();
        service = null;
        assertTrue(host.runUntil(() -> !socket.isConnected(), 5000));
        assertFalse(socket.isConnected());
    }
}
