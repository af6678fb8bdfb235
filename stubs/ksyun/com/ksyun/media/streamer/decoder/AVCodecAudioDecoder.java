// Stand-in for AVCodecAudioDecoder of the Kingsoft streamer SDK (not served). The codec is an engine
// and is not rebuilt: compressed frames are not decoded; a recursive disconnect is passed on.
package com.ksyun.media.streamer.decoder;

import com.ksyun.media.streamer.framework.AVBufFrame;
import com.ksyun.media.streamer.framework.AudioBufFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;

public class AVCodecAudioDecoder {
    public SrcPin<AudioBufFrame> mSrcPin = new SrcPin<>();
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

    public void setAutoWork(boolean autoWork) {
    }
}
