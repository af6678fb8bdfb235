// Stand-in for AVBufFrame of the Kingsoft streamer SDK (not served): a frame held in a byte buffer.
package com.ksyun.media.streamer.framework;

import java.nio.ByteBuffer;

public class AVBufFrame extends AVFrameBase {
    public ByteBuffer buf;
}
