// Stand-in for MediaCodecVideoDecoder of the Kingsoft streamer SDK (not served). The codec is an
// engine and is not rebuilt: nothing is decoded, so there is nothing to cache, seek, flush or
// report; the calls only take their arguments. A recursive disconnect is passed on.
package com.ksyun.media.streamer.decoder;

import com.ksyun.media.shortvideo.capture.AVDemuxerCapture;
import com.ksyun.media.streamer.framework.AVBufFrame;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.ArrayList;

public class MediaCodecVideoDecoder {
    public interface CacheListener {
        void onError(int error, long nativeContext);

        void onInfo(int info, long nativeContext);
    }

    public SrcPin<ImgTexFrame> mSrcPin = new SrcPin<>();
    public SinkPin<AVBufFrame> mSinkPin = new SinkPin<AVBufFrame>() {
        @Override
        public void onFormatChanged(Object format) {
        }

        @Override
        public void onFrameAvailable(AVBufFrame frame) {
        }

        @Override
        public void onDisconnect(boolean recursive) {
            if (recursive) {
                mSrcPin.disconnect(true);
            }
        }
    };

    public MediaCodecVideoDecoder(GLRender glRender) {
    }

    public void setAutoWork(boolean autoWork) {
    }

    public void setMediaExtractor(AVDemuxerCapture extractor) {
    }

    public void setCacheListener(CacheListener listener) {
    }

    public void enableMultiThread(boolean enable) {
    }

    public void setCacheMode(boolean enable) {
    }

    public void setKeyList(ArrayList<Long> keyList) {
    }

    public void setRepeateRange(boolean repeat, long start, long end) {
    }

    public void seekTo(long pts) {
    }

    public void setSeekStatus(long pts) {
    }

    public void getVideoFrame() {
    }

    public void flushDecoder() {
    }

    public void reset() {
    }

    public void startCache() {
    }

    public void stopCache() {
    }
}
