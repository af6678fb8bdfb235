/*
 * Generates silent PCM audio on a dedicated handler thread and pushes it downstream through
 * srcPin. start2 posts a format message, pumpFrames posts a target timestamp and then blocks on
 * the shared lock until the handler thread has emitted zero-filled 20 ms frames up to it, and stop
 * posts an end-of-stream frame and quits the thread. Messages run in posting order on one looper,
 * so calling start2 before pumpFrames gives frames a format.
 */
package com.ksyun.media.shortvideo.capture;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ksyun.media.streamer.framework.AudioBufFormat;
import com.ksyun.media.streamer.framework.AudioBufFrame;
import com.ksyun.media.streamer.framework.SrcPin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DummyAudioCapture {
    private static final String TAG = "AudioDummyCapture";

    private static final int FRAME_DURATION_MS = 20;

    public SrcPin<AudioBufFrame> srcPin;

    private HandlerThread mThread;
    private Handler mHandler;
    private ByteBuffer mBuffer;
    private int mFrameSize;

    private AudioBufFormat mFormat;
    private long mNextTimestamp;

    private int mSampleRate = 44100;
    private int mBytesPerSample = 2;

    private static final int MSG_FORMAT_CHANGED = 1;
    private static final int MSG_FRAME          = 2;
    private static final int MSG_STOP           = 3;

    private boolean mFlushed;
    private final Object lock = new Object();

    public DummyAudioCapture() {
        init();
    }

    public DummyAudioCapture(int sampleRate, int channels) {
        mSampleRate = sampleRate;
        // Holds bytes per sample across all channels at 16 bits each, so stereo gives 4; the
        // handler divides by 2 to get the channel count back.
        mBytesPerSample = 2 * channels;
        init();
    }

    private void init() {
        // Samples are truncated before scaling, e.g. 44100 Hz mono gives 882 samples times 2
        // bytes, 1764 bytes per frame.
        mFrameSize = mSampleRate * FRAME_DURATION_MS / 1000 * mBytesPerSample;
        mBuffer = ByteBuffer.allocateDirect(mFrameSize);
        mBuffer.order(ByteOrder.nativeOrder());
        mNextTimestamp = -1;
        mFlushed = false;

        srcPin = new SrcPin<>();
        startHandlerThread();
    }

    private void startHandlerThread() {
        mThread = new HandlerThread("AudioDummyCaptureThread");
        mThread.start();
        mHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FORMAT_CHANGED:
                        mFormat = new AudioBufFormat(1, mSampleRate, mBytesPerSample / 2);
                        srcPin.onFormatChanged(mFormat);
                        break;
                    case MSG_FRAME:
                        long timestamp = (long) msg.obj;
                        // The first pumped timestamp anchors the timeline, so that first call
                        // emits nothing.
                        if (mNextTimestamp == -1) {
                            mNextTimestamp = timestamp;
                        }
                        // emit silent frames until the given timestamp is reached
                        while ((timestamp - mNextTimestamp)
                                >= FRAME_DURATION_MS) {
                            // The same buffer backs every frame, so it is zeroed again before each
                            // emit.
                            for (int i = 0; i < mFrameSize; ++i) {
                                mBuffer.put(i, (byte) 0);
                            }
                            mBuffer.limit(mFrameSize);
                            mBuffer.rewind();
                            AudioBufFrame frame = new AudioBufFrame(mFormat,
                                    mBuffer, mNextTimestamp);
                            srcPin.onFrameAvailable(frame);
                            mNextTimestamp += FRAME_DURATION_MS;
                        }

                        // Signalled even when no frame was emitted, so a waiting pumpFrames always
                        // wakes once its message is handled.
                        synchronized (lock) {
                            mFlushed = true;
                            lock.notifyAll();
                        }
                        break;
                    case MSG_STOP:
                        // Carries no data and timestamp 0; only the flag marks the end of the
                        // stream.
                        AudioBufFrame frame = new AudioBufFrame(mFormat, null, 0);
                        // end-of-stream flag
                        frame.flags |= 4;
                        srcPin.onFrameAvailable(frame);
                        mThread.quit();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public int start2() {
        if (mThread != null) {
            Message msg = mHandler.obtainMessage(MSG_FORMAT_CHANGED);
            mHandler.sendMessage(msg);
        }
        return 0;
    }

    // blocks until the handler thread has emitted the frames up to timeStamp
    public void pumpFrames(long timeStamp) {
        if (mThread != null) {
            Message msg = mHandler.obtainMessage(MSG_FRAME, timeStamp);
            mHandler.sendMessage(msg);
        }

        synchronized(lock) {
            while(!mFlushed) {
                try {
                    lock.wait();
                } catch(InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            // Reset so the next call waits for its own message rather than an earlier signal.
            mFlushed = false;
        }
    }

    public int stop() {
        if (mThread != null) {
            Message msg = mHandler.obtainMessage(MSG_STOP);
            mHandler.sendMessage(msg);
        }
        return 0;
    }
}
