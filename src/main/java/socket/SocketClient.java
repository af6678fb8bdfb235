package socket;

import android.util.Log;

import com.google.gson.Gson;
import com.seldelin.scst.mvp.bean.scan.PayResponse;
import com.seldelin.scst.mvp.bean.scan.Response;
import com.seldelin.scst.mvp.bean.scan.SocketEvent;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import app.util.RxBus;

/**
 * TCP connection to the pay-code server, framed by CodecFactory. Each frame received is posted on
 * RxBus as a SocketEvent of its type: 201 carries a Response, 103 and 104 a PayResponse.
 */
public class SocketClient {
    private final ConnectionConfig config;
    private final NioSocketConnector connector;
    private IoSession session;

    public SocketClient(ConnectionConfig config) {
        this.config = config;
        connector = new NioSocketConnector();
        connector.setConnectTimeoutMillis(config.getTimeout());
        connector.getSessionConfig().setReadBufferSize(config.getBufferSize());
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new CodecFactory()));
        connector.setHandler(new FrameHandler());
    }

    public boolean connect() {
        try {
            ConnectFuture future = connector.connect(new InetSocketAddress(config.getHost(), config.getPort()));
            future.await();
            session = future.getSession();
            // Set before returning, so the packets sent on the connected event find the session.
            SessionHolder.getInstance().setSession(session);
            return session.isConnected();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Kept for the caller: CoreService interrupts its retry loop when it is destroyed.
                Thread.currentThread().interrupt();
            }
            Log.d("SocketService", "连接失败 " + e);
            return false;
        }
    }

    public void disconnect() {
        if (session != null) {
            session.closeNow();
        }
        connector.dispose();
    }

    private static class FrameHandler extends IoHandlerAdapter {
        @Override
        public void messageReceived(IoSession session, Object message) {
            // Frame: int type | int token length | token | int data length | JSON data.
            ByteBuffer frame = ByteBuffer.wrap((byte[]) message);
            int type = frame.getInt();
            int tokenLength = frame.getInt();
            frame.position(frame.position() + tokenLength);
            int dataLength = frame.getInt();
            String json = new String(frame.array(), frame.position(), dataLength, Charset.forName("utf-8"));
            Log.d("SocketService", "收到数据 type=" + type + " data=" + json);
            if (type == 201) {
                SocketEvent<Response> event = new SocketEvent<>(type);
                event.t = new Gson().fromJson(json, Response.class);
                RxBus.getDefault().post(event);
            } else if (type == 103 || type == 104) {
                SocketEvent<PayResponse> event = new SocketEvent<>(type);
                event.t = new Gson().fromJson(json, PayResponse.class);
                RxBus.getDefault().post(event);
            } else {
                RxBus.getDefault().post(new SocketEvent<Object>(type));
            }
        }
    }
}
