// Stand-in for AudioSpeedFilter of the Kingsoft streamer SDK (not served). Time stretching is an
// engine and is not rebuilt: frames pass through at their own speed.
package com.ksyun.media.streamer.filter.audio;

import com.ksyun.media.streamer.framework.AudioBufFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;

public class AudioSpeedFilter {
    private final SrcPin<AudioBufFrame> srcPin = new SrcPin<>();
    private final SinkPin<AudioBufFrame> sinkPin = new SinkPin<AudioBufFrame>() {
        @Override
        public void onFormatChanged(Object format) {
            srcPin.onFormatChanged(format);
        }

        @Override
        public void onFrameAvailable(AudioBufFrame frame) {
            srcPin.onFrameAvailable(frame);
        }

        @Override
        public void onDisconnect(boolean recursive) {
            if (recursive) {
                srcPin.disconnect(true);
            }
        }
    };

    public SrcPin<AudioBufFrame> getSrcPin() {
        return srcPin;
    }

    public SinkPin<AudioBufFrame> getSinkPin() {
        return sinkPin;
    }

    public void config() {
    }

    public void setSpeed(float speed) {
    }

    public void start() {
    }

    public void stop() {
    }
}
