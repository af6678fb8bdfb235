// Stand-in for AVFrameBase of the Kingsoft streamer SDK (not served): flags and timestamp of a frame.
package com.ksyun.media.streamer.framework;

public class AVFrameBase {
    public int flags;
    public long pts;
}
