/*
 * Bridges a pipeline stage that emits image buffers to one that takes GL textures. Frames arrive
 * on the sink pin. Ordinary frames are uploaded through the texture source pin in sync mode, with
 * an adjusted orientation. End-of-stream frames become a flagged texture frame with the same
 * width, height and pts.
 */
package com.ksyun.media.shortvideo.utils;

import com.ksyun.media.streamer.capture.ImgTexSrcPin;
import com.ksyun.media.streamer.framework.ImgBufFormat;
import com.ksyun.media.streamer.framework.ImgBufFrame;
import com.ksyun.media.streamer.framework.ImgTexFormat;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBufToTex {
    private final static String TAG = "ImgBufToTex";
    public SinkPin<ImgBufFrame> mSinkPin = new ImgBufSinPin();
    public ImgTexSrcPin mSrcPin;

    public ImgBufToTex(GLRender glRender) {
        mSrcPin = new ImgTexSrcPin(glRender);
        mSrcPin.setUseSyncMode(true);
    }

    public SinkPin<ImgBufFrame> getSinkPin() {
        return mSinkPin;
    }

    public class ImgBufSinPin extends SinkPin<ImgBufFrame> {

        @Override
        public void onFormatChanged(Object format) {
            // Only the format's type is checked here; nothing is passed downstream from this
            // method.
            if (!(format instanceof ImgBufFormat)) {
                throw new IllegalArgumentException("Must connect filter with ImgBufFormat!");
            }
        }

        @Override
        public void onFrameAvailable(ImgBufFrame frame) {
            // flag 4 marks end of stream; forward it as an empty texture frame
            if ((frame.flags & 4) != 0) {
                ImgTexFormat texFormat = new ImgTexFormat(3,
                        frame.format.width, frame.format.height);
                ImgTexFrame outFrame = new ImgTexFrame(texFormat,
                        -1, null, frame.pts);
                outFrame.flags |= 4;
                mSrcPin.onFrameAvailable(outFrame);
            } else {
                    ImgBufFormat bufFormat = frame.format;
                    // An orientation that is a multiple of 360 is treated as 180, and then 180 is
                    // added: 90 becomes 270, 0 becomes 360, 450 becomes 270.
                    int orientation = bufFormat.orientation % 360 != 0 ? bufFormat.orientation % 360 : 180;
                    orientation += 180;
                    mSrcPin.updateYUVFrame(frame.buf, null, bufFormat.width, bufFormat.height, orientation , frame.pts);
            }
        }

        @Override
        public void onDisconnect(boolean recursive) {
            // Only a recursive disconnect is passed on to the source pin.
            if (recursive) {
                mSrcPin.disconnect(true);
            }
        }
    }
}
