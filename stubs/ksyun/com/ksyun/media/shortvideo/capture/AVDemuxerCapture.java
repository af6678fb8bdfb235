// Stand-in for the demuxer capture of the Kingsoft short-video SDK (not served). Demuxing is an
// engine and is not rebuilt: nothing is read from the file; pause state and the end-of-stream frame
// are real.
package com.ksyun.media.shortvideo.capture;

import com.ksyun.media.streamer.framework.AVBufFrame;
import com.ksyun.media.streamer.framework.SrcPin;

public class AVDemuxerCapture {
    // flag 4 marks end of stream
    private static final int FLAG_END_OF_STREAM = 4;

    final SrcPin<AVBufFrame> srcPin = new SrcPin<>();
    private volatile boolean paused;

    public void start() {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPause() {
        return paused;
    }

    public void seekTo(long pts) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setNeedSendEos(boolean needSendEos) {
    }

    public void sendFlushDecoder() {
    }

    public void sendFlushFrame() {
    }

    public void sendEosFrame() {
        AVBufFrame frame = new AVBufFrame();
        frame.flags |= FLAG_END_OF_STREAM;
        srcPin.onFrameAvailable(frame);
    }

    public void setOnVideoPtsChangedListener(AVDecoderCapture.OnVideoPtsChangedListener listener) {
    }

    public void setOnAudioPtsChangedListener(AVDecoderCapture.OnAudioPtsChangedListener listener) {
    }
}
