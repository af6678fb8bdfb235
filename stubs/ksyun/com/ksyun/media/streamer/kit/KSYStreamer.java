// Stand-in for KSYStreamer of the Kingsoft streamer SDK (not served); only its info listener is used.
package com.ksyun.media.streamer.kit;

public class KSYStreamer {
    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }
}
