// Stand-in for AVExtrator of the Kingsoft short-video SDK (not served): an audio and a video
// demuxer driven together. Demuxing is an engine and is not rebuilt: nothing is read, so no media
// info is reported.
package com.ksyun.media.shortvideo.capture;

import com.ksyun.media.streamer.framework.AVBufFrame;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.MediaInfo;

public class AVExtrator {
    public interface AVExtratorListener {
        void onError(int what, long extra);

        void onInfo(int what, long extra);
    }

    public AVDemuxerCapture mVideoDemuxCapture = new AVDemuxerCapture();
    public AVDemuxerCapture mAudioDemuxCapture = new AVDemuxerCapture();

    private final MediaInfo mediaInfo = new MediaInfo();
    private boolean started;

    /**
     * In this stub the listener is dropped, so onError and onInfo never fire, whereas the SDK
     * keeps the listener it is given and reports errors and info through it.
     */
    public void setAVExtratorListener(AVExtratorListener listener) {
    }

    public void setDataSource(String path) {
    }

    public MediaInfo getAVMediaInfo() {
        return mediaInfo;
    }

    public SrcPin<AVBufFrame> getVideoSrcPin() {
        return mVideoDemuxCapture.srcPin;
    }

    public SrcPin<AVBufFrame> getAudioSrcPin() {
        return mAudioDemuxCapture.srcPin;
    }

    // Nothing is read here.
    public float getProgress() {
        return 0;
    }

    public void start() {
        started = true;
        mVideoDemuxCapture.start();
        mAudioDemuxCapture.start();
    }

    public boolean isStarted() {
        return started;
    }

    public void pause() {
        mVideoDemuxCapture.pause();
        mAudioDemuxCapture.pause();
    }

    public void resume() {
        mVideoDemuxCapture.resume();
        mAudioDemuxCapture.resume();
    }

    public void stop() {
        started = false;
    }

    public void release() {
        stop();
    }

    public void seekTo(long pts) {
        mVideoDemuxCapture.seekTo(pts);
        mAudioDemuxCapture.seekTo(pts);
    }

    public void setCropRanges(long start, long end) {
    }

    public void setNeedSendEos(boolean needSendEos) {
        mVideoDemuxCapture.setNeedSendEos(needSendEos);
        mAudioDemuxCapture.setNeedSendEos(needSendEos);
    }

    public void sendFlushDecoder() {
        mVideoDemuxCapture.sendFlushDecoder();
        mAudioDemuxCapture.sendFlushDecoder();
    }
}
