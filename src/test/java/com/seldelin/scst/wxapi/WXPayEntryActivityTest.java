/*
 * Tests WXPayEntryActivity when the app opens it with whereFrom and result extras, and when it
 * arrives the way WeChat sends it: a PayResp serialised into a Bundle and delivered through the
 * WeChat SDK's message channel. A subscription made in setUp collects every object posted on RxBus
 * into events, so tests can read the PayResultEvent or SocketEvent that the screens post. The
 * cancel test runs the real CoreService against a local socket server, so the cancellation can be
 * seen arriving there as a packet. tearDown also clears the static ScanResultActivity.orderId so
 * it does not carry into the next test.
 */
package com.seldelin.scst.wxapi;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.google.gson.Gson;
import com.seldelin.scst.mvp.bean.scan.PayResponse;
import com.seldelin.scst.mvp.bean.scan.SocketEvent;
import com.seldelin.scst.mvp.ui.scan.ScanResultActivity;
import com.seldelin.scst.service.socket.CoreService;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.RxBus;
import backend.SocketBackend;
import event.PayResultEvent;
import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat-pay result page, opened as the app and as WeChat open it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private AppHost host;
    private final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * Holds the RxBus subscription so tearDown can dispose it; otherwise the subscriber would keep
     * collecting after the test ends.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        subscriptions.add(RxBus.getInstance().toObservable(Object.class).subscribe(events::add));
    }

    @After
    public void tearDown() {
        subscriptions.dispose();
        ScanResultActivity.orderId = null;
        host.stop();
    }

    /** WeChat answers a payment (errCode 0, -1 or -2) through the WeChat SDK's own channel; Android opens the page. */
    public static void fromWechat(AppHost host, int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx201";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the Bundle, which becomes the payload the SDK
        // delivers to the page.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Addresses WXPayEntryActivity by its full class name inside the app's wxapi package.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Asserting send's result makes the test fail at this point when the SDK reports that the
        // message could not be delivered.
        assertTrue(MMessageActV2.send(app, args));
        // Waits up to three seconds for the page to reach the top. runUntil's result is not
        // checked here, so a timeout shows up only in the caller's own assertions.
        host.runUntil(() -> host.top() instanceof WXPayEntryActivity, 3000);
    }

    /**
     * In the test below, result 1 shows the success text and result 0 the failure text. The tips
     * view is visible for (50, 1) and gone for (1, 0).
     */
    private WXPayEntryActivity open(int whereFrom, int result) {
        return host.open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("whereFrom", whereFrom).putExtra("result", result));
    }

    @Test
    public void successAndFailurePagesHandTheResultOnWhenDone() {
        WXPayEntryActivity page = open(50, 1);
        assertTrue(host.visibleTexts().contains("支付成功"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_tips).getVisibility());
        // Tapping complete finishes the page and posts a PayResultEvent carrying result 1, which
        // becomes the last item collected from RxBus.
        host.click(R.id.btn_complete);
        assertTrue(page.isFinishing());
        assertEquals(1, ((PayResultEvent) events.get(events.size() - 1)).result);

        page = open(1, 0);
        assertTrue(host.visibleTexts().contains("支付失败"));
        assertEquals(View.GONE, page.findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void cancelInWechatTellsThePayCodeServerAndTheScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat, another app, may start it.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
        SocketBackend server = SocketBackend.start(host.backend);
        CoreService.setServer("127.0.0.1", server.port());
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class).create();
        try {
            // A SocketEvent shows that CoreService has reached the server, and the cancel packet
            // sent later depends on that connection.
            assertTrue(host.runUntil(() -> events.stream().anyMatch(e -> e instanceof SocketEvent), 5000));
            // A scanned order waiting for payment, as CreateCodeAcitivity opens it on packet 103.
            PayResponse order = new Gson().fromJson(
                    "{\"orderId\":\"O2024001\",\"merchantName\":\"工会超市\",\"amount\":1200,\"state\":2}", PayResponse.class);
            ScanResultActivity scan = host.open(new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                    .putExtra("response", order));
            assertTrue(host.visibleTexts().contains("等待支付"));
            // errCode -2 is the case this test names as cancel. The page must show the
            // cancellation toast and send the pending order to the server over the socket.
            fromWechat(host, -2);
            assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
            // The server must receive packet 105 within five seconds, and it records the scanned
            // order's id, O2024001, as cancelled.
            assertTrue(server.awaitReceived(105, 5000));
            assertEquals("[O2024001]", server.cancelledOrders().toString());
            // PayCancel closes the order screen too.
            assertTrue(host.runUntil(() -> scan.isFinishing() && host.top() == null, 3000));
        } finally {
            // The service is destroyed before the server stops, and the static address is reset
            // last.
            service.destroy();
            server.stop();
            CoreService.setServer(null, 0);
        }
    }
}
