/*
 * Runs a MINA TCP acceptor whose codec filter turns the byte stream into Frame objects and back,
 * passing each decoded frame to receive, which records it, wakes awaitReceived and answers
 * according to its type. All mutable state (received frames, the current client session, issued
 * codes and their owners, cancelled order ids) is guarded by the SocketBackend monitor, so callers
 * read it through the synchronized accessors while MINA threads write it. A session becomes the
 * target of push only after its 101 is accepted, and stays so until it closes or another session
 * passes 101; pushed frames carry the token from the last frame that session sent. A 102 gets a
 * code only on a session that has already passed 101.
 */
package backend;

// Stand-in for the pay-code socket server (not part of the app): Apache MINA on a free loopback
// port, frames laid out as socket/PacketBuilder writes them, big-endian:
// int32 type | int32 tokenLen | token | int32 dataLen | JSON.
// 101 {appId,sid,userId} -> 102 (if the sid is logged in at the Backend); 102 (create code) ->
// 201 {"result":"<code>"}; 105 {orderId} is stored as cancelled. Tests push 103/104 PayResponse.

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocketBackend {
    /** One frame: type, token and JSON text. */
    static class Frame {
        final int type;
        final String token;
        final String json;

        Frame(int type, String token, String json) {
            this.type = type;
            this.token = token;
            this.json = json;
        }
    }

    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final Backend backend;
    private final List<Frame> received = new ArrayList<>();
    private final List<String> cancelledOrders = new ArrayList<>();
    private final Map<String, String> codeOwners = new HashMap<>();
    private IoSession client;
    private String lastCode;

    private SocketBackend(Backend backend) {
        this.backend = backend;
    }

    /** Starts on a free loopback port; a 101 is answered only for a sid logged in at backend (any, if null). */
    public static SocketBackend start(Backend backend) throws IOException {
        return start(backend, 0);
    }

    /** The same on a given loopback port (0: a free one), e.g. one the app already retries. */
    public static SocketBackend start(Backend backend, int port) throws IOException {
        SocketBackend server = new SocketBackend(backend);
        server.acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ProtocolCodecFactory() {
            @Override
            public ProtocolEncoder getEncoder(IoSession session) {
                return new ProtocolEncoderAdapter() {
                    @Override
                    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) {
                        Frame frame = (Frame) message;
                        byte[] token = frame.token.getBytes(StandardCharsets.UTF_8);
                        byte[] json = frame.json.getBytes(StandardCharsets.UTF_8);
                        IoBuffer buffer = IoBuffer.allocate(12 + token.length + json.length);
                        buffer.putInt(frame.type).putInt(token.length).put(token).putInt(json.length).put(json).flip();
                        out.write(buffer);
                    }
                };
            }

            @Override
            public ProtocolDecoder getDecoder(IoSession session) {
                return new CumulativeProtocolDecoder() {
                    @Override
                    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) {
                        in.mark();
                        if (in.remaining() < 8) {
                            return false;
                        }
                        int type = in.getInt();
                        int tokenLength = in.getInt();
                        if (tokenLength < 0 || in.remaining() < tokenLength + 4) {
                            in.reset();
                            return false;
                        }
                        byte[] token = new byte[tokenLength];
                        in.get(token);
                        int dataLength = in.getInt();
                        if (dataLength < 0 || in.remaining() < dataLength) {
                            in.reset();
                            return false;
                        }
                        byte[] json = new byte[dataLength];
                        in.get(json);
                        out.write(new Frame(type, new String(token, StandardCharsets.UTF_8).trim(),
                                new String(json, StandardCharsets.UTF_8).trim()));
                        return true;
                    }
                };
            }
        }));
        server.acceptor.setHandler(new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession session, Object message) {
                server.receive(session, (Frame) message);
            }

            @Override
            public void sessionClosed(IoSession session) {
                synchronized (server) {
                    if (server.client == session) {
                        server.client = null;
                    }
                }
            }
        });
        server.acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        return server;
    }

    public int port() {
        return acceptor.getLocalAddress().getPort();
    }

    public void stop() {
        acceptor.unbind();
        acceptor.dispose();
    }

    /** Sends a frame (e.g. 103/104 with PayResponse JSON) to the connected, signed-in client. */
    public synchronized boolean push(int type, String json) {
        if (client == null) {
            return false;
        }
        client.write(new Frame(type, token(client), json));
        return true;
    }

    public synchronized boolean isConnected() {
        return client != null;
    }

    /** The last pay code sent with 201, and whose (userId) a code is. */
    public synchronized String lastCode() {
        return lastCode;
    }

    public synchronized String codeOwner(String code) {
        return codeOwners.get(code);
    }

    public synchronized List<String> cancelledOrders() {
        return new ArrayList<>(cancelledOrders);
    }

    /** Received frames as "type json". */
    public synchronized List<String> received() {
        List<String> list = new ArrayList<>();
        for (Frame frame : received) {
            list.add(frame.type + " " + frame.json);
        }
        return list;
    }

    /** Waits until a frame of this type has come in; false on timeout. */
    public synchronized boolean awaitReceived(int type, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Frame frame : received) {
                if (frame.type == type) {
                    return true;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
    }

    private synchronized void receive(IoSession session, Frame frame) {
        received.add(frame);
        notifyAll();
        session.setAttribute("token", frame.token);
        JsonObject data = frame.json.isEmpty() ? new JsonObject() : JsonParser.parseString(frame.json).getAsJsonObject();
        if (frame.type == 101) {
            JsonObject user = backend == null ? data : backend.userBySid(Commands.str(data, "sid"));
            if (user == null) {
                session.closeNow();
                return;
            }
            session.setAttribute("userId", Commands.str(user, "userId"));
            client = session;
            session.write(new Frame(102, frame.token, "{}"));
        } else if (frame.type == 102 && session.getAttribute("userId") != null) {
            lastCode = String.valueOf(280000000000000000L + (long) (Math.random() * 1e16));
            codeOwners.put(lastCode, (String) session.getAttribute("userId"));
            session.write(new Frame(201, frame.token, Commands.obj("result", lastCode).toString()));
        } else if (frame.type == 105) {
            cancelledOrders.add(Commands.str(data, "orderId"));
        }
    }

    private static String token(IoSession session) {
        Object token = session.getAttribute("token");
        return token == null ? "" : (String) token;
    }
}
