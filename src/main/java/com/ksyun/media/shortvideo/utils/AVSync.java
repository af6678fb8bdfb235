/*
 * Holds decoded audio back so it never runs ahead of video by more than a fixed window, while
 * video passes straight through. Each video frame on the video sink posts its timestamp as the new
 * sync time and is forwarded on the GL thread. Audio frames are copied into pooled buffers and
 * queued on a private handler thread. That thread keeps one pending list, releases audio in order
 * as the sync time advances, and returns each buffer to the pool after delivery. An end-of-stream
 * audio frame flushes the list, and a recursive disconnect of either sink stops the thread and
 * frees the pool.
 */
package com.ksyun.media.shortvideo.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ksyun.media.streamer.framework.AVBufFrame;
import com.ksyun.media.streamer.framework.AVFrameBase;
import com.ksyun.media.streamer.framework.AudioBufFrame;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.FrameBufferCache;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class AVSync {
    private static final String TAG = "AVSync";

    private static final int MSG_AUDIO_FRAME = 1;
    private static final int MSG_SYNC_TIME = 2;
    private static final int MSG_RELEASE = 3;
    private static final int MSG_END_OF_STREAM = 4;

    /**
     * Each audio frame asks the pool for a buffer of that frame's limit; if none is handed out,
     * the frame is dropped.
     */
    private static final int CACHE_COUNT = 1000;
    private static final int CACHE_BUFFER_SIZE = 8192;

    /**
     * Audio is released while its pts is below the latest video pts plus this value; with sync
     * time 2000, pts 2099 goes out and pts 2100 waits.
     */
    private static final long SYNC_WINDOW_MS = 100;

    private GLRender glRender;

    private SinkPin<ImgTexFrame> videoSinkPin = new VideoSinkPin();
    private SinkPin<AudioBufFrame> audioSinkPin = new AudioSinkPin();

    private SrcPin<ImgTexFrame> videoSrcPin = new SrcPin<>();
    private SrcPin<AudioBufFrame> audioSrcPin = new SrcPin<>();

    private FrameBufferCache bufferCache;
    /**
     * Touched only on the handler thread, so it takes no lock; it is null after release.
     */
    private LinkedList<AVFrameBase> pendingFrames;
    /**
     * pts of the latest video frame that is not end of stream, written only on the handler thread;
     * it stays 0 until the first such frame arrives.
     */
    private long syncTime;
    protected HandlerThread thread;
    protected Handler handler;

    public AVSync(GLRender glRender) {
        this.glRender = glRender;
        bufferCache = new FrameBufferCache(CACHE_COUNT, CACHE_BUFFER_SIZE);
        pendingFrames = new LinkedList<>();
        initHandler();
    }

    public SinkPin<AudioBufFrame> getAudioSinkPin() {
        return audioSinkPin;
    }

    public SrcPin<AudioBufFrame> getAudioSrcPin() {
        return audioSrcPin;
    }

    public SinkPin<ImgTexFrame> getVideoSinkPin() {
        return videoSinkPin;
    }

    public SrcPin<ImgTexFrame> getVideoSrcPin() {
        return videoSrcPin;
    }

    private void initHandler() {
        thread = new HandlerThread("AVSyncThread");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // A pending frame with a null buffer stops the drain, so it and every later
                    // frame stay queued until end of stream.
                    case MSG_AUDIO_FRAME: {
                        AudioBufFrame audioFrame = (AudioBufFrame)msg.obj;
                        addPendingFrame(audioFrame);
                        while (pendingFrames.size() > 0) {
                           AudioBufFrame frame = (AudioBufFrame)pendingFrames.getFirst();
                            if (frame.buf != null) {
                                if (frame.pts < syncTime + SYNC_WINDOW_MS) {
                                    audioSrcPin.onFrameAvailable(frame);
                                    // The buffer goes back to the pool only after the downstream
                                    // call returns, so consumers must be done with it by then.
                                    bufferCache.offer(frame.buf);
                                    pendingFrames.remove(frame);
                                } else {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }break;
                    // A newer video pts can free several queued audio frames at once, drained in
                    // arrival order.
                    case MSG_SYNC_TIME: {
                        syncTime = (long)msg.obj;
                       while (pendingFrames.size() > 0) {
                          AudioBufFrame frame = (AudioBufFrame) pendingFrames.getFirst();
                             if (frame.buf != null) {
                                if (frame.pts < syncTime + SYNC_WINDOW_MS) {
                                     audioSrcPin.onFrameAvailable(frame);
                                      bufferCache.offer(frame.buf);
                                       pendingFrames.remove(frame);
                                 } else {
                                     break;
                               }
                           } else {
                                break;
                           }
                     }
                   }break;
                    // Flushes every pending frame whatever its pts; the end-of-stream frame goes
                    // last because it was appended last.
                    case MSG_END_OF_STREAM: {
                        AVFrameBase audioFrame = ((AVFrameBase)msg.obj);
                        addPendingFrame(audioFrame);
                        while (pendingFrames.size() > 0) {
                            AudioBufFrame frame = (AudioBufFrame)pendingFrames.getFirst();
                            if (frame.buf != null) {
                                audioSrcPin.onFrameAvailable(frame);
                                bufferCache.offer(frame.buf);
                            } else {
                                audioSrcPin.onFrameAvailable(frame);
                            }
                            pendingFrames.remove(frame);
                        }
                    }break;
                    // Runs after any message queued before it, so the cache and list are freed
                    // only once earlier frames are handled; the thread then quits itself.
                    case MSG_RELEASE: {
                        if(bufferCache != null) {
                            bufferCache.clear();
                            bufferCache = null;
                        }
                        if(pendingFrames != null){
                            pendingFrames.clear();
                            pendingFrames = null;
                        }
                        ((HandlerThread)msg.obj).quit();
                    }break;
                }
            }
        };
    }

    private void stopThread() {
        if (thread != null) {
            // thread is cleared right after posting, so a second disconnect posts nothing and
            // later frames skip the handler.
            Message msg = handler.obtainMessage(MSG_RELEASE, thread);
            handler.sendMessage(msg);
            thread = null;
        }
    }

    private void addPendingFrame(AVFrameBase frame) {
        pendingFrames.add(frame);
    }

    public class VideoSinkPin extends SinkPin<ImgTexFrame> {
        @Override
        public void onFormatChanged(Object format) {
            videoSrcPin.onFormatChanged(format);
        }

        @Override
        public void onFrameAvailable(final ImgTexFrame frame) {
            // flag 4 marks end of stream
            if (thread != null && (frame.flags & 4) == 0) {
                Message msg = handler.obtainMessage(MSG_SYNC_TIME, frame.pts);
                handler.sendMessage(msg);
            } else {
                if ((frame.flags & 4) != 0){
                    // The end-of-stream video frame goes through the GL queue, after the frames
                    // queued before it.
                    glRender.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            videoSrcPin.onFrameAvailable(frame);
                        }
                    });
                    return;
                }
            }
            glRender.queueEvent(new Runnable() {
                @Override
                public void run() {
                    videoSrcPin.onFrameAvailable(frame);
                }
            });
        }

        @Override
        public void onDisconnect(boolean recursive) {
            super.onDisconnect(recursive);
            if (recursive) {
                // Either sink's recursive disconnect stops the shared thread; whichever comes
                // second does nothing.
                stopThread();
            }
        }
    }

    public class AudioSinkPin extends SinkPin<AudioBufFrame> {
        @Override
        public void onFormatChanged(Object format) {
            audioSrcPin.onFormatChanged(format);
        }

        @Override
        public void onFrameAvailable(final AudioBufFrame inFrame) {
            // flag 4 marks end of stream
            if ((inFrame.flags & 4) != 0) {
                // End of stream is queued without a buffer copy, so it lands behind any audio
                // already posted.
                if (thread != null) {
                    Message msg = handler.obtainMessage(MSG_END_OF_STREAM, inFrame);
                    handler.sendMessage(msg);
                }
                return;
            } else {
                if (inFrame.buf != null) {
                    // Read into a local because the handler thread may null the field during
                    // release.
                    FrameBufferCache cache = bufferCache;
                    if (cache == null)
                        return;
                    // The frame is dropped if the pool is gone or has no buffer of this size.
                    ByteBuffer buffer = cache.poll(inFrame.buf.limit());
                    if (buffer == null)
                        return;
                    // Copying lets the upstream keep its own buffer; rewind restores the position
                    // that put advanced on it.
                    buffer.put(inFrame.buf);
                    buffer.flip();
                    inFrame.buf.rewind();
                    inFrame.buf = buffer;
                }
                if (thread != null) {
                    Message msg = handler.obtainMessage(MSG_AUDIO_FRAME, inFrame);
                    handler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onDisconnect(boolean recursive) {
            super.onDisconnect(recursive);
            if (recursive) {
                stopThread();
            }
        }
    }

}
