// Stand-in for ImgBufFormat of the Kingsoft streamer SDK (not served).
package com.ksyun.media.streamer.framework;

public class ImgBufFormat {
    public int width;
    public int height;
    public int orientation;
}
