/*
 * Plays a media file forward or in reverse by chaining demuxing, decoding, audio speed change and
 * a pacing adapter, then exposing video and audio output pins. setupPipeline connects the
 * AVExtrator video pin through MediaCodecVideoDecoder into PtsPinAdapter, and its audio pin
 * through AVCodecAudioDecoder and AudioSpeedFilter into the same adapter. setDataSource starts a
 * key-frame parse alongside demuxing, and when the extractor reports info 1 the listener waits for
 * that key list, hands it to the decoder and starts demuxing for the chosen mode. The adapter's
 * handler thread pulls decoded video frames at intervals set by audio timestamps, and when not
 * looping each audio frame waits on a ConditionVariable that video frames open. Fields such as
 * seekTarget, playPts, currentPosition and progressTime are written from pin callbacks and read by
 * the public getters and setters.
 */
package com.ksyun.media.shortvideo.capture;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.ksyun.media.shortvideo.kit.PlayableRanges;
import com.ksyun.media.streamer.avsync.StcMgt;
import com.ksyun.media.streamer.decoder.AVCodecAudioDecoder;
import com.ksyun.media.streamer.decoder.MediaCodecVideoDecoder;
import com.ksyun.media.streamer.demuxer.AVDemuxParser;
import com.ksyun.media.streamer.filter.audio.AudioSpeedFilter;
import com.ksyun.media.streamer.framework.AudioBufFrame;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.MediaInfo;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.ArrayList;

public class MediaCapture {
    private static final String TAG = "MediaCapture";
    private static final boolean DEBUG = false;

    /**
     * The only two values setWorkMode accepts; any other value throws IllegalArgumentException.
     */
    public static final int FORWARD_PLAY_MODE = 0X00000001;
    public static final int REVERSE_PLAY_MODE = 0X00000002;

    /**
     * Error codes passed to MediaCaptureListener.onError through postError, with the lower-level
     * code as the extra value.
     */
    public static final int ERROR_DEMUXER_FAILED = -100;
    public static final int ERROR_CACHE_FAILED = -101;
    public static final int ERROR_FEATURE_NOT_SUPPORT = -102;

    private static final int DEFAULT_FPS = 60;
    /**
     * Lag limit in frame pts units (120 with DEFAULT_FPS 60): a video frame whose pts trails the
     * STC by more than this is dropped.
     */
    private static final int DROP_THRESHOLD = DEFAULT_FPS * 2;
    // status
    public static final int INFO_MEDIA_PREPARED  = 1;

    /**
     * Reverse mode only: the mirrored pts (duration minus source pts) of the latest video frame,
     * used by getProgress and by refresh pacing.
     */
    private long progressTime;
    /**
     * Source pts of the latest accepted video frame before any mirroring or speed remapping.
     */
    private long currentPosition;
    private long rangeStart = 0;
    private long rangeEnd = 0;

    private PlayableRanges playableRanges;
    private int workMode = FORWARD_PLAY_MODE;

    private boolean looping = false;
    private boolean stopped = false;

    private float speed = 1.0f;
    private float videoSpeed = 1.0f;
    private float audioSpeed = 1.0f;
    /**
     * Multiplier applied to source pts distances for video speed, 1 / videoSpeed, so speed 2 gives
     * 0.5 and frames come out twice as close together.
     */
    private float ptsScale = 1.0f;

    private boolean paused = false;

    public static final int INFO_MEDIA_STARTED  = 2;
    public static final int INFO_MEDIA_STOPPED  = 3;

    private String dataSource;
    private GLRender glRender;
    private AVExtrator extractor;
    private MediaCodecVideoDecoder videoDecoder;
    private AVCodecAudioDecoder audioDecoder;
    private AudioSpeedFilter audioSpeedFilter;
    private PtsPinAdapter ptsPinAdapter;
    /**
     * Key-frame times from AVDemuxParser; null until the parse callback runs for the current data
     * source.
     */
    private volatile ArrayList<Long> keyList;
    /**
     * Long.MIN_VALUE means no seek is pending; seekTo sets it and VideoSinkPin clears it when the
     * first usable frame at or past the target arrives.
     */
    private volatile long seekTarget = Long.MIN_VALUE;
    /**
     * speedAnchorPts (source pts) and speedOffsetPts (output pts) pin the speed remapping so
     * output time stays continuous when the speed changes.
     */
    private volatile long speedOffsetPts;
    private volatile long speedAnchorPts;
    /**
     * Output pts of the latest forward-mode video frame after speed remapping; the refresh and
     * seek loops compare against it.
     */
    private long playPts;

    private StcMgt stcManager;
    /**
     * Most recent frame queued for rendering, resent by queueLastFrame.
     */
    private ImgTexFrame lastFrame;

    /**
     * demuxReady is closed in setDataSource and opened by the parse callback; the info 1 handler
     * blocks on it. audioReady paces non-looping audio against video.
     */
    private ConditionVariable demuxReady = new ConditionVariable();
    private ConditionVariable audioReady = new ConditionVariable();
    private MediaInfo mediaInfo;
    private MediaCaptureListener captureListener;
    private OnVideoPtsChangedListener ptsChangedListener;

    /**
     * Builds the whole pipeline up front, so every component exists before any setter runs.
     */
    public MediaCapture(GLRender glRender) {
        this.glRender = glRender;
        setupPipeline();
    }

    public SrcPin<AudioBufFrame> getAudioSrcPin() {
        return audioSpeedFilter.getSrcPin();
    }

    public long getCurrentPosition() {
        // While a seek is pending the target is reported, so the position jumps at once instead of
        // waiting for the first decoded frame.
        if (seekTarget != Long.MIN_VALUE) {
            return seekTarget;
        }
        return currentPosition;
    }

    /**
     * Returns 0 until the extractor has reported media info.
     */
    public int getDuration() {
        if (mediaInfo != null) {
            return mediaInfo.duration;
        }
        return 0;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public PlayableRanges getPlayableRanges() {
        return playableRanges;
    }

    public float getProgress() {
        // Reverse progress is progressTime over duration as a percentage, e.g. 2500 of 10000 gives
        // 25; a zero or missing duration yields 0 instead of dividing by zero. Forward mode scales
        // the extractor's fraction to percent.
        if (workMode == REVERSE_PLAY_MODE) {
            if (mediaInfo != null && mediaInfo.duration != 0) {
                return (float)progressTime / mediaInfo.duration * 100f;
            }
            return 0.0f;
        }

        return extractor.getProgress() * 100f;
    }

    public float getSpeed() {
        return speed;
    }

    public SrcPin<ImgTexFrame> getVideoSrcPin() {
        return ptsPinAdapter.mVideoSrcPin;
    }

    public int getWorkMode() {
        return workMode;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Removes the adapter's refresh task and pauses the extractor; resume only restarts the
     * extractor, and the refresh task restarts when the next audio frame arrives.
     */
    public void pause() {
        Log.e(TAG, "pause");
        paused = true;
        ptsPinAdapter.pause();
        extractor.pause();
    }

    public void postError(int error, long extra) {
        if (captureListener != null) {
            captureListener.onError(error, extra);
        }
    }

    public void postInfo(int info, long extra) {
        if (captureListener != null) {
            captureListener.onInfo(info, extra);
        }
    }

    /**
     * Resends the last rendered frame to the video output on the GL thread; any exception there is
     * logged and ignored.
     */
    public void queueLastFrame() {
        glRender.queueEvent(new Runnable() {
            @Override
            public void run() {
                try {
                    if (lastFrame != null) {
                        Log.d(TAG, "run: render the last frame");
                        ptsPinAdapter.mVideoSrcPin.onFrameAvailable(lastFrame);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Draw player frame failed, ignore");
                }
            }
        });
    }

    public void release() {
        extractor.release();
    }

    /**
     * Rewinds to the range start (forward) or to the end of the media with progress at 0
     * (reverse), clears adapter and decoder state and the speed offset, then seeks there.
     */
    public void restart() {
        if (workMode == REVERSE_PLAY_MODE) {
            progressTime = 0;
            currentPosition = mediaInfo.duration;
        } else {
            currentPosition = rangeStart;
        }

        ptsPinAdapter.reset();
        videoDecoder.reset();

        speedOffsetPts = 0;
        audioSpeedFilter.config();

        seekTo(currentPosition);
        // Forward mode also resumes the audio demuxer after the seek.
        if (workMode == FORWARD_PLAY_MODE) {
            extractor.mAudioDemuxCapture.resume();
        }
    }

    public void resume() {
        paused = false;
        extractor.resume();
    }

    public void seekTo(long seektime) {
        // Seeks are ignored until the extractor has started, which happens after the info 1
        // callback.
        if (!extractor.isStarted()) {
            Log.e(TAG, "seek in invalid state!");
            return;
        }
        Log.d(TAG, "seekTo: " + seektime);
        seekTarget = seektime;
        if (workMode == REVERSE_PLAY_MODE) {
            videoDecoder.seekTo(seektime);
            // The audio demuxer runs in source order, so in reverse it seeks to the mirrored time,
            // clamped at 0; e.g. duration 10000 and seek 3000 give 7000.
            long reversePts = mediaInfo.duration - seektime > 0 ? mediaInfo.duration - seektime : 0;
            ptsPinAdapter.setSeekStatus(reversePts);
            extractor.mAudioDemuxCapture.seekTo(reversePts);
        } else {
            // Order matters here: the decoder learns the target, the extractor seeks, a flush is
            // sent and video demux resumes, then the adapter starts its MSG_SEEK pull loop and the
            // refresh task is removed so only that loop pulls frames until the target is reached.
            videoDecoder.setSeekStatus(seektime);
            extractor.seekTo(seektime);
            extractor.mVideoDemuxCapture.sendFlushDecoder();
            extractor.mVideoDemuxCapture.resume();
            ptsPinAdapter.setSeekStatus(seektime);
            ptsPinAdapter.pause();
        }
    }

    /**
     * Reverse mode accepts only speed 1.0; other values post ERROR_FEATURE_NOT_SUPPORT. A repeated
     * value is a no-op, otherwise the speed filter is updated and started.
     */
    public void setAudioSpeed(float speed) {
        if (workMode == REVERSE_PLAY_MODE && speed != 1.0f) {
            postError(ERROR_FEATURE_NOT_SUPPORT, 0);
            return;
        }
        if (speed == audioSpeed) {
            return;
        }
        audioSpeed = speed;
        audioSpeedFilter.setSpeed(audioSpeed);
        audioSpeedFilter.start();
    }

    /**
     * Crop ranges are forward-only; in reverse mode this posts ERROR_FEATURE_NOT_SUPPORT.
     */
    public void setCropRanges(long cropStart, long cropEnd) {
        if (workMode == REVERSE_PLAY_MODE) {
            postError(ERROR_FEATURE_NOT_SUPPORT, 0);
            return;
        }
        extractor.setCropRanges(cropStart, cropEnd);
    }

    /**
     * Decoder cache mode follows the work mode. When looping the extractor sends no EOS at all; in
     * non-looping reverse mode only the video demuxer suppresses it.
     */
    public void setDataSource(String path) {
        dataSource = path;
        stopped = false;

        if (workMode == REVERSE_PLAY_MODE) {
            videoDecoder.setCacheMode(true);
        } else {
            videoDecoder.setCacheMode(false);
        }

        extractor.setDataSource(path);
        if (looping) {
            extractor.setNeedSendEos(false);
        } else {
            if (workMode == REVERSE_PLAY_MODE) {
                extractor.mVideoDemuxCapture.setNeedSendEos(false);
            }
        }

        // keyList is reset and demuxReady closed before parsing starts, so the info 1 handler
        // waits for this source's key list and not a previous one.
        keyList = null;
        demuxReady.close();
        AVDemuxParser.parseAV(dataSource,new AVDemuxParser.AVDemuxerParserListener() {
            @Override
            public void parseKeyListFinished(ArrayList<Long> keyList) {
                MediaCapture.this.keyList = keyList;
                demuxReady.open();
            }
        });
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMediaCaptureListener(MediaCaptureListener listener) {
        captureListener = listener;
    }

    public void setOnVideoPtsChangedListener(OnVideoPtsChangedListener listener) {
        ptsChangedListener = listener;
    }

    /**
     * Forward-only: stores the range, mirrors it into the PlayableRanges object returned by
     * getPlayableRanges, and crops the extractor to it.
     */
    public void setPlayableRanges(long start, long end) {
        if (workMode == REVERSE_PLAY_MODE) {
            postError(ERROR_FEATURE_NOT_SUPPORT, 0);
            return;
        }
        rangeStart = start;
        rangeEnd = end;
        if (playableRanges == null) {
            playableRanges = new PlayableRanges();
        }
        playableRanges.start = rangeStart;
        playableRanges.end = rangeEnd;
        extractor.setCropRanges(rangeStart, rangeEnd);
    }

    /**
     * Passes the repeat window to the video decoder.
     */
    public void setRepeateRange(boolean isRepeate, long repeateStart, long repeateEnd, int repeatCount) {
        videoDecoder.setRepeateRange(isRepeate, repeateStart, repeateEnd);
    }

    /**
     * The stored speed is updated first, then video and audio speeds are set in turn; each setter
     * applies its own reverse-mode check.
     */
    public void setSpeed(float speed) {
        if (speed == this.speed) {
            return;
        }
        this.speed = speed;
        setVideoSpeed(speed);
        setAudioSpeed(speed);
    }

    public void setStcMgt(StcMgt stcMgt) {
        this.stcManager = stcMgt;
    }

    /**
     * Anchors the remap at the current source position and the current output pts, so output pts =
     * offset + (source - anchor) * scale. Example: at source 4000 with playPts 4000, speed 2 gives
     * anchor 4000, offset 4000, scale 0.5, and a frame at 5000 comes out at 4500.
     */
    public void setVideoSpeed(float speed) {
        if (workMode == REVERSE_PLAY_MODE && speed != 1.0f) {
            postError(ERROR_FEATURE_NOT_SUPPORT, 0);
            return;
        }
        if (speed == videoSpeed) {
            return;
        }
        speedAnchorPts = currentPosition;
        speedOffsetPts = playPts;
        ptsScale = 1.0f / speed;
        videoSpeed = speed;
        Log.e(TAG, "video speed:" + videoSpeed + "*" + speedOffsetPts + "*" + speedAnchorPts + "*" + ptsScale);
    }

    /**
     * Rejects unknown modes and ignores a change to the current mode; otherwise stops the flow
     * (pause demux, flush decoder and demuxers, stop refresh) before reconfiguring.
     */
    public void setWorkMode(int mode) {
        if (mode == FORWARD_PLAY_MODE || mode == REVERSE_PLAY_MODE) {
        } else {
            throw new IllegalArgumentException("Invalid work mode");
        }
        if (workMode == mode) {
            return;
        }
        videoDecoder.setCacheMode(false);
        extractor.pause();
        videoDecoder.flushDecoder();
        extractor.sendFlushDecoder();
        ptsPinAdapter.pause();
        if (mode == FORWARD_PLAY_MODE) {
            extractor.mAudioDemuxCapture.setAutoStart(true);
            extractor.mVideoDemuxCapture.setAutoStart(true);
            videoDecoder.enableMultiThread(false);
            videoDecoder.setCacheMode(false);


        } else if (mode == REVERSE_PLAY_MODE) {
            extractor.mAudioDemuxCapture.setAutoStart(true);
            extractor.mVideoDemuxCapture.setAutoStart(false);
            videoDecoder.enableMultiThread(true);
            videoDecoder.setCacheMode(true);
            setSpeed(1.0f);
            if (playableRanges != null) {
                if (mediaInfo != null) {
                    setPlayableRanges(0, mediaInfo.duration);
                } else {
                    playableRanges = null;
                    setCropRanges(0, 0);
                }
            }
        }
        workMode = mode;
        // The new mode takes effect immediately only when looping; otherwise the next
        // setDataSource or restart applies it.
        if (looping) {
            restart();
        }
    }

    /**
     * Setting stopped makes the refresh task end on its next run; opening audioReady releases an
     * audio thread blocked on it before the extractor and decoder are shut down.
     */
    public void stop() {
        Log.d(TAG, "stop end");
        stopped = true;
        if (audioSpeedFilter != null) {
            audioSpeedFilter.stop();
        }
        if (!looping) {
            audioReady.open();
        }
        extractor.pause();
        extractor.stop();
        videoDecoder.flushDecoder();
        videoDecoder.reset();
        videoDecoder.stopCache();
    }

    /**
     * Asks the decoder for the next frame; it arrives in VideoSinkPin.onFrameAvailable. Called
     * from the refresh task and the MSG_SEEK loop on the adapter thread.
     */
    private void pullVideoFrame() {
        videoDecoder.getVideoFrame();
    }

    /**
     * Connects pins source to sink: extractor video to decoder to adapter, and extractor audio to
     * audio decoder to speed filter to adapter. The decoder also reads its extractor directly.
     */
    private void setupPipeline() {
        extractor = new AVExtrator();
        extractor.setAVExtratorListener(demuxListener);

        videoDecoder = new MediaCodecVideoDecoder(glRender);
        videoDecoder.setAutoWork(true);
        videoDecoder.setMediaExtractor(extractor.mVideoDemuxCapture);
        videoDecoder.setCacheListener(cacheListener);
        videoDecoder.enableMultiThread(false);
        ptsPinAdapter = new PtsPinAdapter();
        extractor.getVideoSrcPin().connect(videoDecoder.mSinkPin);
        videoDecoder.mSrcPin.connect(ptsPinAdapter.mVideoSinkPin);

        audioDecoder = new AVCodecAudioDecoder();
        audioSpeedFilter = new AudioSpeedFilter();
        audioDecoder.setAutoWork(true);
        extractor.getAudioSrcPin().connect(audioDecoder.mSinkPin);
        audioDecoder.mSrcPin.connect(audioSpeedFilter.getSinkPin());
        audioSpeedFilter.getSrcPin().connect(ptsPinAdapter.mAudioSinkPin);

        videoDecoder.setCacheMode(false);
    }

    /**
     * Demuxer errors are reported as ERROR_DEMUXER_FAILED with the demuxer's code as the extra
     * value.
     */
    private AVExtrator.AVExtratorListener demuxListener = new AVExtrator.AVExtratorListener() {
        @Override
        public void onError(final int what, long extra) {
            postError(ERROR_DEMUXER_FAILED, what);
        }

        @Override
        public void onInfo(final int what, long extra) {
            // 1: media info is available, start demuxing
            if (what == 1) {
                // Blocks the calling thread until the key-frame parse has finished, since the
                // decoder needs the key list before demuxing starts.
                if (keyList ==null) {
                    demuxReady.block();
                }
                videoDecoder.setKeyList(keyList);
                mediaInfo = extractor.getAVMediaInfo();
                postInfo(INFO_MEDIA_PREPARED, 0);
                // Reverse starts at the end with progress 0 and starts only the video demuxer;
                // audio waits until the cache listener reports info 1. Forward resets position,
                // play pts and speed offset and starts both streams.
                if (workMode == REVERSE_PLAY_MODE) {
                    progressTime = 0;
                    currentPosition = mediaInfo.duration;
                    extractor.mAudioDemuxCapture.setAutoStart(false);
                    extractor.mVideoDemuxCapture.setAutoStart(false);
                    extractor.mVideoDemuxCapture.start();
                } else {
                    currentPosition = 0;
                    playPts = 0;
                    speedOffsetPts = 0;
                    extractor.mAudioDemuxCapture.setAutoStart(true);
                    extractor.mVideoDemuxCapture.setAutoStart(true);
                    extractor.start();
                }
            } else if (what == 3) {
                // Info 3 starts the decoder's frame cache, only in reverse mode.
                if (workMode == REVERSE_PLAY_MODE) {
                    videoDecoder.startCache();
                }
            } else if (what == 5) {
                if (looping) {
                    extractor.mAudioDemuxCapture.sendFlushFrame();
                }
            } else if (what == 4) {
                 if (looping) {
                    extractor.mVideoDemuxCapture.sendFlushFrame();
                }
            }
        }
    };

    /**
     * Cache errors are reported as ERROR_CACHE_FAILED with the cache's code as the extra value.
     */
    private MediaCodecVideoDecoder.CacheListener cacheListener = new MediaCodecVideoDecoder.CacheListener() {
        @Override
        public void onError(int error, long nativeContext) {
            postError(ERROR_CACHE_FAILED, error);
        }

        @Override
        public void onInfo(int info, long nativeContext) {
            // 1: video cache is ready, let audio start
            if (info == 1) {
                // Once the reverse video cache is ready, audio demux is started, unless playback
                // is paused.
                if (!paused) {
                    extractor.mAudioDemuxCapture.setAutoStart(true);
                    extractor.mAudioDemuxCapture.resume();
                }
            }
        }
    };

    public interface OnVideoPtsChangedListener {
        void onVideoPtsChanged(long pts);
    }

    /**
     * Sits between the decoders and the public output pins. Its own HandlerThread runs the video
     * refresh task, the seek pull loop and end-of-stream handling, and audio frames pace the video
     * frames.
     */
    public class PtsPinAdapter {
        private static final int MSG_INIT = 0x01;
        private static final int MSG_QUIT = 0x02;
        private static final int MSG_EOS = 0x03;
        private static final int MSG_SEEK = 0x04;

        private HandlerThread handlerThread;
        private Handler handler;
        /**
         * Null means no refresh loop is running; pause and reset remove and null it, and the task
         * reposts itself only while it is still set.
         */
        private volatile Runnable refreshTask;

        private volatile boolean videoEos = false;
        private volatile boolean audioEos = false;

        /**
         * Pts of the latest audio frame received; the refresh delay is measured from it.
         */
        private long lastPts = Long.MIN_VALUE;

        public SrcPin<ImgTexFrame> mVideoSrcPin = new SrcPin<ImgTexFrame>();
        public SinkPin<ImgTexFrame> mVideoSinkPin = new VideoSinkPin();
        public SrcPin<AudioBufFrame> mAudioSrcPin = new SrcPin<AudioBufFrame>();
        public SinkPin<AudioBufFrame> mAudioSinkPin = new AudioSinkPin();

        /**
         * During a seek, audio frames with a lower pts are dropped; Long.MIN_VALUE means no seek.
         */
        private volatile long seekPts = Long.MIN_VALUE;

        public PtsPinAdapter() {
            initHandler();
        }

        public void pause() {
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
                refreshTask = null;
            }
        }

        public void reset() {
            seekPts = Long.MIN_VALUE;
            audioEos = false;
            videoEos = false;
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
                refreshTask = null;
            }
        }

        /**
         * In forward mode playPts is set just below the target, e.g. seek 3000 gives 2999, so the
         * MSG_SEEK loop keeps pulling frames until a frame at or past 3000 updates it.
         */
        public void setSeekStatus(long seektime) {
            seekPts = seektime;
            videoEos = false;

            if (workMode == FORWARD_PLAY_MODE) {
                playPts = seekPts - 1;
                Message msg = handler.obtainMessage(MSG_SEEK, seektime);
                handler.sendMessage(msg);
            }
        }

        /**
         * Each run pulls one frame and reschedules after curPts - lastPts, used directly as
         * milliseconds; e.g. playPts 1040 and audio at 1000 wait 40. A negative difference, with
         * video behind audio, posts with no wait, and once audio has ended the delay is 0.
         */
        public void startVideoRefresh() {
            if (refreshTask == null) {
                Log.e(TAG, " start video refresh");
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        if (stopped) {
                            refreshTask = null;
                            return;
                        }
                        pullVideoFrame();
                        long curPts = workMode == REVERSE_PLAY_MODE ? progressTime : playPts;
                        long delay = audioEos ? 0 : curPts - lastPts;
                        if (refreshTask != null) {
                            handler.postDelayed(refreshTask, delay);
                        }
                    }
                };
                // Only the first call posts the task; later calls see refreshTask set and do
                // nothing.
                handler.post(refreshTask);
            }
        }

        private void initHandler() {
            if (handler == null) {
                handlerThread = new HandlerThread("PtsPinAdapter");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case MSG_INIT:
                                break;
                            // Either stream ending posts MSG_EOS, but a restart happens only when
                            // looping and both streams have ended.
                            case MSG_EOS:
                                if (looping && audioEos && videoEos) {
                                    MediaCapture.this.postInfo(INFO_MEDIA_STOPPED, 0);
                                    restart();
                                }
                                break;
                            case MSG_QUIT:
                                // The thread to quit travels in the message, so it quits only
                                // after earlier queued messages are handled.
                                HandlerThread thread = (HandlerThread)msg.obj;
                                thread.quit();
                                break;
                            case MSG_SEEK:
                                // Pulls one frame per message and reposts while playPts is still
                                // below the target; a newer seek changes seekPts, so a stale loop
                                // stops on its next message.
                                long msgSeek = (Long)msg.obj;
                                if (playPts < msgSeek && msgSeek == seekPts) {
                                    pullVideoFrame();
                                    if (playPts < msgSeek) {
                                        Message mMsg = handler.obtainMessage(MSG_SEEK, msgSeek);
                                        handler.sendMessage(mMsg);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
            }
        }

        /**
         * Stops the refresh task, asks the looper to quit and waits for the thread to end. Both
         * sink pins call this on final disconnect; the second call finds handlerThread null and
         * does nothing.
         */
        private void releaseHandler() {
            if (handlerThread != null) {
                handler.removeCallbacks(refreshTask);
                refreshTask = null;
                Message msg = handler.obtainMessage(MSG_QUIT, handlerThread);
                handler.sendMessage(msg);
                try {
                    handlerThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    handlerThread = null;
                }
            }
        }

        public class AudioSinkPin extends SinkPin<AudioBufFrame> {
            @Override
            public void onDisconnect(boolean isFinal) {
                super.onDisconnect(isFinal);
                if (isFinal) {
                    mAudioSrcPin.disconnect(true);
                    releaseHandler();
                }
            }

            @Override
            public void onFormatChanged(Object format) {
                mAudioSrcPin.onFormatChanged(format);
            }

            @Override
            public void onFrameAvailable(AudioBufFrame frame) {
                // A frame with bit 0x20 set marks audio as ended and is not forwarded.
                if ((frame.flags & 0x20) != 0) {
                    audioEos = true;
                    handler.sendEmptyMessage(MSG_EOS);
                    return;
                }
                // A frame with bit 4 set marks audio as ended too; when looping it is dropped,
                // otherwise it is forwarded with the usual pacing.
                if ((frame.flags & 4) != 0) {
                    audioEos = true;
                    handler.sendEmptyMessage(MSG_EOS);
                    if (looping) {
                        return;
                    }
                } else {
                    // Frames before the seek point are dropped but still update lastPts.
                    if (seekPts != Long.MIN_VALUE) {
                        if (frame.pts < seekPts) {
                            lastPts = frame.pts;
                            return;
                        }
                    }
                }
                lastPts = frame.pts;
                startVideoRefresh();
                // Without looping, the audio thread waits whenever its pts is ahead of video,
                // until VideoSinkPin or stop opens the gate; e.g. audio at 2000 and playPts 1960
                // block until the next video frame is delivered.
                if (!looping) {
                    audioReady.close();
                    long curPts = workMode == REVERSE_PLAY_MODE ? progressTime : playPts;
                    // wait until video catches up with audio
                    if (!videoEos && lastPts > curPts) {
                        audioReady.block();
                    }
                }
                mAudioSrcPin.onFrameAvailable(frame);
            }
        }

        public class VideoSinkPin extends SinkPin<ImgTexFrame> {
            @Override
            public void onDisconnect(boolean isFinal) {
                super.onDisconnect(isFinal);
                if (isFinal) {
                    mVideoSrcPin.disconnect(true);
                    releaseHandler();
                }
            }

            @Override
            public void onFormatChanged(Object format) {
                mVideoSrcPin.onFormatChanged(format);
            }

            @Override
            public void onFrameAvailable(final ImgTexFrame frame) {
                // Bit 0x20 marks video as ended; the frame is dropped without rendering.
                if ((frame.flags & 0x20) != 0) {
                    videoEos = true;
                    handler.sendEmptyMessage(MSG_EOS);
                    return;
                }

                // Bit 4 marks video as ended, but the frame is still forwarded with its pts
                // unchanged.
                if ((frame.flags & 4) != 0) {
                    videoEos = true;
                } else {
                    // A forward seek drops frames before the target, unlocking their textures so
                    // the FBOs are returned. The first frame at or past the target, or any frame
                    // in reverse mode, ends the seek.
                    if (seekTarget != Long.MIN_VALUE) {
                        if (workMode == FORWARD_PLAY_MODE && frame.pts < seekTarget) {
                            glRender.getFboManager().unlock(frame.textureId);
                            return;
                        }

                        videoEos = false;
                        seekTarget = Long.MIN_VALUE;
                        Log.e(TAG, "receive seek frame:" + frame.pts);
                    }

                    currentPosition = frame.pts;
                    if (workMode == REVERSE_PLAY_MODE) {
                        // Reaching the first timestamp ends reverse playback: when looping it
                        // signals MSG_EOS, otherwise the demuxer is told to send an EOS frame from
                        // a separate thread rather than this one.
                        if (frame.pts == mediaInfo.startTimeStamp) {
                            if (looping) {
                                videoEos = true;
                                handler.sendEmptyMessage(MSG_EOS);
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        extractor.mVideoDemuxCapture.sendEosFrame();
                                    }
                                }).start();
                            }
                        }

                        // Mirrors pts so output time rises in reverse, e.g. duration 10000 and
                        // source 7000 give 3000.
                        frame.pts = mediaInfo.duration - frame.pts;
                        progressTime = frame.pts;

                    } else {
                        if (videoSpeed != 1.0) {
                            // With an unset anchor or offset (speed changed before any frame, or
                            // restart cleared the offset) the remap is re-anchored here, so this
                            // frame keeps its own pts.
                            if (speedAnchorPts == 0
                                    || speedOffsetPts == 0) {
                                speedOffsetPts = frame.pts;
                                speedAnchorPts = frame.pts;
                            }
                            frame.pts = speedOffsetPts + (long)((frame.pts - speedAnchorPts) * ptsScale);
                        }

                        playPts = frame.pts;
                    }

                    if (stcManager != null) {
                        // Drops frames the STC has already passed by more than DROP_THRESHOLD,
                        // e.g. STC 1300 and pts 1150 give 150 and the frame is dropped.
                        long diff = stcManager.getCurrentStc() - frame.pts;
                        if (diff > DROP_THRESHOLD) {
                            Log.d(TAG, "drop video:" + stcManager.getCurrentStc() + "~" + frame.pts);
                            glRender.getFboManager().unlock(frame.textureId);
                            return;
                        }
                    }
                }

                // The listener gets the output pts, after mirroring or speed remapping.
                if (ptsChangedListener != null) {
                    ptsChangedListener.onVideoPtsChanged(frame.pts);
                }

                // Each delivered video frame releases an audio frame waiting on audioReady.
                if (!looping) {
                    audioReady.open();
                }

                // Rendering happens on the GL thread, and the texture is unlocked only after the
                // output pin has used the frame.
                glRender.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mVideoSrcPin.onFrameAvailable(frame);
                        glRender.getFboManager().unlock(frame.textureId);
                    }
                });
                lastFrame = frame;
            }
        }
    }

    /**
     * postError and postInfo call these on whichever thread raised the event, including the
     * demuxer, cache and adapter threads.
     */
    public interface MediaCaptureListener {
        void onError(int error, long nativeContext);
        void onInfo(int info, long nativeContext);
    }
}
