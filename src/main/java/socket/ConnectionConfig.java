/*
 * Connection settings object whose fields are set only through its Builder. The package-private
 * static setters are what let the nested Builder fill a new instance.
 */
package socket;

import android.content.Context;

public class ConnectionConfig {
    
    private Context context;
    private String host;
    private int port;
    private int bufferSize;
    private long timeout;

    public Context getContext() {
        return this.context;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public long getTimeout() {
        return this.timeout;
    }

    /**
     * These static setters are package-private, so only this package, chiefly Builder.applyTo, can
     * change a config after it is built.
     */
    static void setTimeout(ConnectionConfig conn, long timeout) {
        conn.timeout = timeout;
    }

    static void setContext(ConnectionConfig conn, Context context) {
        conn.context = context;
    }

    static void setHost(ConnectionConfig conn, String host) {
        conn.host = host;
    }

    static void setPort(ConnectionConfig conn, int port) {
        conn.port = port;
    }

    static void setBufferSize(ConnectionConfig conn, int bufferSize) {
        conn.bufferSize = bufferSize;
    }
    /**
     * Starts from defaults for host, port (8888), buffer size (4096) and timeout (10000). The
     * context can be given only through the constructor. Each build() copies the builder's current
     * values into a new config, so one builder can produce several configs and later setter calls
     * do not affect configs already built.
     */
    public static class Builder {

        private String host = "192.168.0.1";
        private int port = 8888;


        private int bufferSize = 4096;
        private long timeout = 10000;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        private void applyTo(ConnectionConfig conn) {
            ConnectionConfig.setContext(conn, context);
            ConnectionConfig.setHost(conn, host);
            ConnectionConfig.setPort(conn, port);
            ConnectionConfig.setBufferSize(conn, bufferSize);
            ConnectionConfig.setTimeout(conn, timeout);
        }

        public ConnectionConfig build() {
            ConnectionConfig conn = new ConnectionConfig();
            applyTo(conn);
            return conn;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }
    }
}
