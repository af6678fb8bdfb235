/*
 * Process-wide holder of the current MINA session, used to send prepared buffers. setSession
 * replaces the target. Sends made while no session is set are dropped silently.
 */
package socket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;

public class SessionHolder {
    private IoSession session;
    private static SessionHolder instance;

    /**
     * Created lazily under a class lock, with the null check repeated inside the lock.
     */
    public static SessionHolder getInstance() {
        if (instance == null) {
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        return instance;

    }

    public void setSession(IoSession session) {
        this.session = session;
    }

    public void sendBuffer(IoBuffer buffer) {
        if (null != session) {
            // Flips the buffer to switch from writing to reading. The caller must pass a buffer
            // that has not been flipped yet, as PacketBuilder returns.
            buffer.flip();
            session.write(buffer);
        }
    }

    private SessionHolder() {

    }
}
