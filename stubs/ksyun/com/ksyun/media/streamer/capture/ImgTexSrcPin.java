// Stand-in for ImgTexSrcPin of the Kingsoft streamer SDK (not served). Uploading YUV frames into GL
// textures is a renderer and is not rebuilt: such frames are not passed on.
package com.ksyun.media.streamer.capture;

import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.nio.ByteBuffer;

public class ImgTexSrcPin extends SrcPin<ImgTexFrame> {

    public ImgTexSrcPin(GLRender glRender) {
    }

    public void setUseSyncMode(boolean syncMode) {
    }

    public void updateYUVFrame(ByteBuffer buf, int[] strides, int width, int height, int orientation, long pts) {
    }
}
