// Stand-in for ImgTexFormat of the Kingsoft streamer SDK (not served).
package com.ksyun.media.streamer.framework;

public class ImgTexFormat {
    public static final int COLOR_RGBA = 1;

    public int colorFormat;
    public int width;
    public int height;

    public ImgTexFormat(int colorFormat, int width, int height) {
        this.colorFormat = colorFormat;
        this.width = width;
        this.height = height;
    }
}
