package com.seldelin.scst.service.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.scan.SocketEvent;

import app.util.RxBus;

import socket.ConnectionConfig;
import socket.SocketClient;

public class CoreService extends Service {
  /** Server address set by setServer (e.g. a loopback test server); null uses the settings. */
  private static String host;
  private static int port;
  SocketClient socketClient;
  private ConnectThread connectThread;

  /** Services created from now on connect to host:port instead of socket_host:socket_port. */
  public static void setServer(String host, int port) {
    CoreService.host = host;
    CoreService.port = port;
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  public void disconnect() {
    // socketClient is created only in onCreate, so this must not run before onCreate.
    socketClient.disconnect();
  }

  @Override public void onCreate() {
    // Timeout is 10 * 1000 = 10000 ms, and the read buffer is 4096 bytes.
    ConnectionConfig connectionConfig = new ConnectionConfig.Builder(getApplicationContext()).setHost(host != null ? host : getString(R.string.socket_host))
        .setPort(host != null ? port : getResources().getInteger(R.integer.socket_port))
        .setBufferSize(4096).setTimeout(10 * 1000L).build();
    socketClient = new SocketClient(connectionConfig);
    connectThread = new ConnectThread();
    // Connecting runs on its own thread because the loop sleeps between attempts and would
    // otherwise block onCreate.
    connectThread.start();

    super.onCreate();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    synchronized (this) {
      connectThread.cancelled = true;
    }
    connectThread.interrupt();
    disconnect();
    connectThread = null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  // Retries the connection every 5 seconds until it succeeds, then posts a connected event.
  class ConnectThread extends Thread {
    boolean connected;
    volatile boolean cancelled;

    @Override public void run() {
      while (!connected && !cancelled) {
        connected = socketClient.connect();
        if (!connected) {
          try {
            Log.d("SocketService", "尝试重新连接");
            Thread.sleep(5000);
          } catch (InterruptedException e) {
            // onDestroy interrupts: the service is gone, so stop retrying.
            return;
          }
        }
      }
      synchronized (CoreService.this) {
        if (cancelled) {
          // onDestroy ran during the last attempt: close the socket it opened.
          if (connected) socketClient.disconnect();
          return;
        }
        Log.d("SocketService", "连接成功跳出循环");
        // Posted once per thread run, and only after a successful connect.
        RxBus.getDefault().post(new SocketEvent<Object>(101));
      }
    }
  }
}
