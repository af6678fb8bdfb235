/*
 * Drives CoreService's connect-and-retry loop against a socket server on a free loopback port and
 * watches its progress through the SocketEvent codes posted on RxBus. The within helper polls a
 * condition and drains the main looper on every round. connectThreadAlive scans the live threads
 * to see whether a CoreService.ConnectThread is still running. CoreService.setServer keeps the
 * target address as static state, so tearDown resets it after every test.
 */
package com.seldelin.scst.service.socket;

import android.os.Looper;

import com.seldelin.scst.mvp.bean.scan.SocketEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.util.RxBus;
import backend.SocketBackend;
import io.reactivex.disposables.Disposable;
import socket.PacketBuilder;
import socket.SessionHolder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CoreService, as CreateCodeAcitivity starts it, against the socket stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {

    @After
    public void tearDown() {
        CoreService.setServer(null, 0);
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the system choose a free port. The socket closes on return, so
        // nothing listens there until a server is started on that port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private static boolean within(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // Returns false on timeout rather than failing, so callers can also assert that
            // something did not happen.
            if (System.currentTimeMillis() > end) return false;
            // Runs the pending main-looper tasks on each round; without this, work posted to the
            // main thread would stay queued while this thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return true;
    }

    private static boolean connectThreadAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof CoreService.ConnectThread && t.isAlive()) return true;
        }
        return false;
    }

    @Test
    public void retriesUntilTheServerIsUpThenTalksToIt() throws Exception {
        int port = freePort();
        CoreService.setServer("127.0.0.1", port);
        List<Integer> events = new CopyOnWriteArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(SocketEvent.class).subscribe(e -> events.add(e.event));
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class).create();
        SocketBackend server = null;
        try {
            // Nothing listens on the port yet, so the connected event 101 must not be posted
            // during this first second.
            assertFalse("no server yet", within(1000, () -> events.contains(101)));
            server = SocketBackend.start(null, port);
            // The server starts only after the first attempts have failed, so seeing 101 within
            // eight seconds shows that a later retry connected.
            assertTrue("connected on a retry", within(8000, () -> events.contains(101)));
            // What CreateCodeAcitivity sends on the connected event; the server answers 102.
            SessionHolder.getInstance().sendBuffer(PacketBuilder.buildSidPacket());
            assertTrue(within(3000, () -> events.contains(102)));
            SocketBackend s = server;
            assertTrue(s.isConnected());
            // Destroying the service must close its socket, and the server then reports that it is
            // no longer connected.
            service.destroy();
            assertTrue("closed on destroy", within(3000, () -> !s.isConnected()));
        } finally {
            d.dispose();
            if (server != null) server.stop();
        }
    }

    @Test
    public void stopsRetryingWhenDestroyed() throws Exception {
        CoreService.setServer("127.0.0.1", freePort());
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class).create();
        // Nothing ever listens on this port, so the ConnectThread stays in its retry loop until
        // the service is destroyed, and it must end within two seconds after that.
        assertTrue(within(1000, CoreServiceTest::connectThreadAlive));
        service.destroy();
        assertTrue(within(2000, () -> !connectThreadAlive()));
    }
}
