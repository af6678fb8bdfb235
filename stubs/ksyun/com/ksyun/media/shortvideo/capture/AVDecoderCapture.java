// Stand-in for AVDecoderCapture of the Kingsoft short-video SDK (not served): demuxer plus decoders
// for one file. Decoding is an engine and is not rebuilt: nothing is decoded, so nothing is
// reported to the listeners.
package com.ksyun.media.shortvideo.capture;

import com.ksyun.media.streamer.util.MediaInfo;

public class AVDecoderCapture {
    public interface AVDecoderListener {
        void onError(int errorCode, long errorInfo);

        void onInfo(int what, long msg);
    }

    public interface OnAudioPtsChangedListener {
        void onAudioPtsChanged(long pts);
    }

    public interface OnVideoPtsChangedListener {
        void onVideoPtsChanged(long pts);
    }

    private final AVDemuxerCapture demuxerCapture = new AVDemuxerCapture();
    private final MediaInfo mediaInfo = new MediaInfo();
    private String url;

    public void setDataSource(String url) {
        this.url = url;
    }

    public String getDecoderUrl() {
        return url;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public AVDemuxerCapture getAVDemuxerCapture() {
        return demuxerCapture;
    }

    // Nothing is decoded here.
    public float getProgress() {
        return 0;
    }

    public boolean isStarted() {
        return false;
    }

    public void reset() {
        url = null;
    }

    public void setNeedSendEos(boolean needSendEos) {
        demuxerCapture.setNeedSendEos(needSendEos);
    }

    public void setAVDecoderListener(AVDecoderListener listener) {
    }

    public void setOnAudioPtsChangedListener(OnAudioPtsChangedListener listener) {
    }

    public void setOnVideoPtsChangedListener(OnVideoPtsChangedListener listener) {
    }

    public void setVideoDecodeMethod(int method) {
    }

    public void setAudioDecodeMethod(int method) {
    }
}
