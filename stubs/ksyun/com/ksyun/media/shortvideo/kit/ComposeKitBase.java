// Stand-in for ComposeKitBase of the Kingsoft short-video SDK (not served): the decoders, filters,
// mixer and output of a compose job. Composing (decode, draw, mix, encode) is an engine and is not
// rebuilt: no output file is written. Listeners are called on the main thread through handler.
package com.ksyun.media.shortvideo.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.media.shortvideo.capture.AVDecoderCapture;
import com.ksyun.media.streamer.filter.audio.AudioMixer;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterMgt;
import com.ksyun.media.streamer.framework.AudioBufFrame;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.List;

public class ComposeKitBase {
    public interface ComposeInfoListener {
        void onInfo(int what, String message);
    }

    public interface ComposeErrorListener {
        void onError(int what, long message);
    }

    public static class DecoderHolder {
        public final AVDecoderCapture decoder = new AVDecoderCapture();
        private final SrcPin<ImgTexFrame> videoSrcPin = new SrcPin<>();
        private final SrcPin<AudioBufFrame> audioSrcPin = new SrcPin<>();

        public SrcPin<ImgTexFrame> getVideoSrcPin() {
            return videoSrcPin;
        }

        public SrcPin<AudioBufFrame> getAudioSrcPin() {
            return audioSrcPin;
        }
    }

    // Added to the pts of every frame of one stream, in ms.
    public static class PtsOffset {
        private volatile long offset;

        public long getPtsOffset() {
            return offset;
        }

        public void setPtsOffSet(long offset) {
            this.offset = offset;
        }
    }

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final GLRender filterContext = new GLRender();
    protected final ImgTexFilterMgt filterGroup = new ImgTexFilterMgt();
    protected final AudioMixer audioMixer = new AudioMixer();
    protected final PtsOffset videoOffset = new PtsOffset();
    protected final PtsOffset audioOffset = new PtsOffset();
    protected List<DecoderHolder> decoders;
    protected int videoDecodeMethod;
    protected int audioDecodeMethod;
    protected volatile boolean started;
    protected volatile boolean stopped;

    public ComposeKitBase(Context context) {
    }

    public void setOnBaseInfoListener(ComposeInfoListener listener) {
    }

    public void setOnBaseErrorListener(ComposeErrorListener listener) {
    }

    protected void initOutput(String path, int feature) {
        started = false;
        stopped = false;
    }

    // The main decoder and the standby one are made alike here.
    protected void createDecoder(boolean main) {
        DecoderHolder holder = new DecoderHolder();
        holder.decoder.setVideoDecodeMethod(videoDecodeMethod);
        holder.decoder.setAudioDecodeMethod(audioDecodeMethod);
        decoders.add(holder);
    }

    protected void startDecoder(DecoderHolder holder) {
        started = true;
    }

    protected void stopAll() {
        if (decoders != null) {
            for (DecoderHolder holder : decoders) {
                holder.decoder.reset();
            }
        }
        started = false;
    }

    public void stopCompose() {
        stopped = true;
        stopAll();
    }

    public void release() {
        stopCompose();
    }
}
