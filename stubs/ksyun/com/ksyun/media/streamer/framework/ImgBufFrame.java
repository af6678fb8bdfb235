// Stand-in for ImgBufFrame of the Kingsoft streamer SDK (not served): a video frame held in a buffer.
package com.ksyun.media.streamer.framework;

public class ImgBufFrame extends AVBufFrame {
    public ImgBufFormat format;
}
