/*
 * Composes a list of source files into one output, joining neighbouring clips with transition
 * filters taken from a map of TransitionInfoControl keyed by clip index. Two decoders take turns.
 * The current one feeds the filter group and audio mixer. For an overlapping transition the other
 * decoder is started early, fed into the transition filter, and kept within CONSUME_DELTA of the
 * first by pausing and resuming demuxers from the pts callbacks. Decoder info callbacks drive the
 * sequence: ready starts the output and sets filter timing, and completion runs doComplete, which
 * swaps decoders or starts the next clip and shifts the pts offsets. setTransitionInfo must run
 * before start, since start and every callback look up transitionInfos by currentIndex.
 */
package com.ksyun.media.shortvideo.kit;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Log;

import com.ksyun.media.shortvideo.capture.AVDecoderCapture;
import com.ksyun.media.shortvideo.transition.TransitionInfoControl;
import com.ksyun.media.shortvideo.utils.AuthInfoManager;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TransitionKit extends ComposeKitBase {
    private static final String TAG = "KSYTransitionKit";
    private static final boolean LOG_ENABLED = true;

    private static final int NO_SOURCE = -1;
    /**
     * The two decoders sit at list positions 0 and 1, and the idle one is always addressed as 1 -
     * currentDecoder.
     */
    private static final int DECODER_COUNT = 2;
    /**
     * Decoder info code on which the output pipeline is started and the current transition's
     * filter timing is configured.
     */
    private static final int INFO_READY = 100;

    private List<String> sourcePaths;
    private String destPath;

    /**
     * Key into transitionInfos for the transition being handled; it moves forward only through
     * advanceIndex.
     */
    private int currentIndex;

    /**
     * Position (0 or 1) of the decoder that feeds the main filter group and mixer input 0.
     */
    private int currentDecoder;

    /**
     * Largest lead, in pts units, one overlapping decoder may take over the other before its
     * demuxer is paused; e.g. first elapsed 350 against second 200 gives 150 > 100, so the first
     * pauses.
     */
    private final static int CONSUME_DELTA = 100;

    /**
     * Latest pts from the current decoder's callbacks, read when the pts offsets are shifted at a
     * decoder swap or audio switch.
     */
    private volatile long videoPts;
    private volatile long audioPts;
    private volatile long nextAudioPts;
    /**
     * During an overlap, secondVideoPts is the next clip's own pts and firstVideoElapsed is the
     * current clip's pts minus overlapStartPts, so both count from zero and can be compared
     * directly.
     */
    private volatile long secondVideoPts;
    private volatile long firstVideoElapsed;
    private volatile long overlapStartPts;
    /**
     * Serves here only as the monitor for the synchronized blocks in both video pts listeners, so
     * their pause and resume decisions don't interleave.
     */
    private final ConditionVariable ptsLock = new ConditionVariable();

    /**
     * Kit-owned copies of the caller's transitions, filled by copyTransitionInfos with keys 0
     * through n-1.
     */
    private Map<Integer, TransitionInfoControl> transitionInfos;

    private InfoListener infoListener;
    private ErrorListener errorListener;

    public interface InfoListener {
        void onInfo(int what, String msg);
    }

    public interface ErrorListener {
        void onError(int what, long msg);
    }

    /**
     * Routes the base class's compose info and error events through notifyInfo and notifyError, so
     * they reach the user's listeners on the handler.
     */
    public TransitionKit(Context context) {
        super(context);
        super.setOnBaseErrorListener(mComposeErrorListener);
        super.setOnBaseInfoListener(mComposeInfoListener);
    }

    /**
     * Returns currentIndex whichever branch is taken.
     */
    public int getCurrentTransFileId() {
        if (currentIndex == sourcePaths.size())
            return currentIndex;
        else {
            return currentIndex;
        }
    }

    /**
     * Gives the first path of the current transition, or null when currentIndex has no entry, for
     * example after the index has moved past the last key.
     */
    public String getCurrentTransFilePath() {
        TransitionInfoControl tmp = transitionInfos.get(currentIndex);
        if (tmp != null)
            return tmp.paths[0];
        return null;
    }

    /**
     * Progress comes from whichever decoder is current, so it reflects the clip being decoded now.
     */
    public float getProgress() {
        if (decoders.get(currentDecoder) != null) {
            return decoders.get(currentDecoder).decoder.getProgress();
        }

        return 0;
    }

    @Override
    public void release() {
        super.release();
    }

    public void setOnErrorListener(ErrorListener listener){
        this.errorListener = listener;
    }

    public void setOnInfoListener(InfoListener listener){
        this.infoListener = listener;
    }

    /**
     * Copies each entry into a new control configured with this kit's filter context, so the kit
     * never works on the caller's objects.
     */
    public void setTransitionInfo(Map<Integer, TransitionInfoControl> srcTransInfos) {
        copyTransitionInfos(srcTransInfos);
    }

    /**
     * Work continues asynchronously: setDataSource opens the first clip, and the INFO_READY
     * callback starts the output.
     */
    public void start(List<String> srcPaths, String dstPath) {
        sourcePaths = srcPaths;
        destPath = dstPath;

        // Without the transition feature, nothing is set up and error -1 is posted to the error
        // listener.
        if (AuthInfoManager.getInstance().checkAuthFeature(AuthInfoManager.FEA_TRANSITION)) {
            Log.d(TAG, "auth success start compose to des:" + destPath);
            currentIndex = 0;
            currentDecoder = 0;
            // The output has to exist before prepareDecoders wires the first decoder into the
            // filter group and mixer.
            initOutput(destPath, AuthInfoManager.FEA_TRANSITION);
            prepareDecoders();
            decoders.get(currentDecoder).decoder.setDataSource(sourcePaths.get(currentIndex));
        } else {
            Log.e(TAG, "auth failed");
            notifyError(-1,0);
        }
    }

    public void stop() {
        stopCompose();
    }

    /**
     * Runs from addTransition when an overlapping transition begins. It opens the second path of
     * the current transition on the idle decoder, routes its video into the transition filter, and
     * installs listeners that keep the two decoders in step. Returns the idle decoder's position,
     * or -1 once stopped.
     */
    private int startSecondVideo() {
        Log.d(TAG, "start second video");
        if (stopped) {
            Log.d(TAG, "have been stopped");
            return -1;
        }
        int nextDecoder;
        TransitionInfoControl transitionInfo = transitionInfos.get(currentIndex);
        String nextPath = transitionInfo.paths[1];
        nextDecoder = 1 - currentDecoder;

        // End of stream is enabled only when currentIndex has reached the last source position, so
        // earlier clips don't end the output.
        if (currentIndex >= sourcePaths.size() - 1) {
            decoders.get(nextDecoder).decoder.setNeedSendEos(true);
        }

        // The demuxer may still be paused from a previous overlap's syncing, and would otherwise
        // never produce frames.
        if (decoders.get(nextDecoder).decoder.getAVDemuxerCapture().isPause()) {
            decoders.get(nextDecoder).decoder.getAVDemuxerCapture().resume();
        }

        //disconnect nextDecoder from filterGroup and connect to transition filter
        decoders.get(nextDecoder).getVideoSrcPin().disconnect(false);
        decoders.get(nextDecoder).getVideoSrcPin().connect(transitionInfo.filter.getVSinkPin(0));

        // The next clip's audio pts is kept only for the log written when the decoders are
        // swapped.
        decoders.get(nextDecoder).decoder.setOnAudioPtsChangedListener(new AVDecoderCapture.OnAudioPtsChangedListener() {
            @Override
            public void onAudioPtsChanged(long pts) {
                nextAudioPts = pts;
            }
        });
        // Mirror of the first decoder's sync. With second 300 and first elapsed 150, the diff of
        // 150 > 100 pauses the second, and because 150 - 300 <= 0 the first is resumed if it was
        // paused.
        decoders.get(nextDecoder).decoder.setOnVideoPtsChangedListener(new AVDecoderCapture.OnVideoPtsChangedListener() {
            @Override
            public void onVideoPtsChanged(long pts) {
                secondVideoPts = pts;
                synchronized (ptsLock) {
                    if (secondVideoPts > 0) {
                        long diff = secondVideoPts - firstVideoElapsed;
                        if (diff > CONSUME_DELTA) {
                            Log.d(TAG, "second video consumes too fast, wait for first video, diff=" + diff);
                            // Reads currentDecoder again inside the callback, because doComplete
                            // may have swapped decoders since the outer value was taken.
                            final int nextDecoder = 1 - currentDecoder;
                            decoders.get(nextDecoder).decoder.getAVDemuxerCapture().pause();
                        }
                    }

                    if (firstVideoElapsed - secondVideoPts <= 0 &&
                            decoders.get(currentDecoder).decoder.getAVDemuxerCapture().isPause()) {
                        decoders.get(currentDecoder).decoder.getAVDemuxerCapture().resume();
                        Log.d(TAG, "first unlocked, diff=" + (secondVideoPts - firstVideoElapsed));
                    }
                }
            }
        });
        // Any nonzero error code stops everything, and error -6 with the code is posted in every
        // case, code 0 included.
        decoders.get(nextDecoder).decoder.setAVDecoderListener(new AVDecoderCapture.AVDecoderListener() {
            @Override
            public void onError(int err_code, long err_info) {
                Log.e(TAG, "second av decoder error:" + err_code);
                if (err_code != 0){
                    stopAll();
                }
                notifyError(-6, err_code);
            }

            @Override
            public void onInfo(int what, long msg1) {
                // On info 1001 the mixer's input 0 is moved from the first decoder's audio to the
                // second's. The first demuxer is paused during the rewiring if it was running,
                // then resumed.
                if (what == 1001) {
                    boolean pauseFirst = false;
                    if (!decoders.get(currentDecoder).decoder.getAVDemuxerCapture().isPause()) {
                        Log.d(TAG, "pause first for switch audio");
                        decoders.get(currentDecoder).decoder.getAVDemuxerCapture().pause();
                        pauseFirst = true;
                    }

                    int nextDecoder;
                    nextDecoder = 1 - currentDecoder;
                    decoders.get(currentDecoder).getAudioSrcPin().disconnect(audioMixer.getSinkPin(0), false);
                    decoders.get(nextDecoder).getAudioSrcPin().disconnect(false);
                    decoders.get(nextDecoder).getAudioSrcPin().connect(audioMixer.getSinkPin(0));
                    Log.d(TAG, "audio decoder started, switch audio:" + audioPts);

                    // The audio offset grows by the first clip's last audio pts so the next clip's
                    // audio follows on; e.g. offset 10000 plus audioPts 4000 gives 14000.
                    long pts_offset = audioOffset.getPtsOffset() + audioPts;
                    audioOffset.setPtsOffSet(pts_offset);

                    if(pauseFirst) {
                        Log.d(TAG, "resume first for switch audio");
                        decoders.get(currentDecoder).decoder.getAVDemuxerCapture().resume();
                    }
                }
            }
        });

        // Opening is asynchronous; frames reach the listeners above once the decoder starts.
        decoders.get(nextDecoder).decoder.setDataSource(nextPath);
        return nextDecoder;
    }

    /**
     * Called when the current decoder reports info 1005. With no transition, it starts the next
     * clip and advances. A non-overlapping transition is replayed on the next clip's opening half
     * without advancing. An overlapping one either swaps to the already running second decoder or,
     * if it never started, falls back to a plain switch.
     */
    private void doComplete() {
        Log.d(TAG, "doComplete");

        TransitionInfoControl transInfo = transitionInfos.get(currentIndex);
        if (transInfo.isTransferEnable()) {
            if (!transInfo.isOverlap()) {
                // The filter window is moved onto the next clip's timeline, e.g. time 1000 gives 0
                // to 500. The index is not advanced, so videoPtsListener keeps using this entry
                // until removeTransition advances it.
                transInfo.start_filter_time = 0;
                transInfo.stop_filter_time = transInfo.time / 2;
                startNextVideo();
                resetPtsState();
            } else {
                if (transInfo.isOverlap()) {
                    int nextDecoder;
                    nextDecoder = 1 - currentDecoder;
                    // The second decoder has not started yet, so there is nothing to hand over and
                    // the next clip is started from its beginning.
                    if (!decoders.get(nextDecoder).decoder.isStarted()) {
                        if (startNextVideo()) {
                            advanceIndex();
                            resetPtsState();
                        }
                    } else {
                        // The second decoder is paused and stripped of its overlap listeners
                        // before the first is reset, so no callback writes the shared pts fields
                        // during the swap.
                        decoders.get(nextDecoder).decoder.getAVDemuxerCapture().pause();
                        decoders.get(nextDecoder).decoder.setOnVideoPtsChangedListener(null);
                        decoders.get(nextDecoder).decoder.setOnAudioPtsChangedListener(null);
                        decoders.get(nextDecoder).decoder.setAVDecoderListener(null);
                        releaseCurrentDecoder();
                        //disconnect nextDecoder from transition filter and connect to original filter
                        decoders.get(nextDecoder).getVideoSrcPin().disconnect(false);
                        currentDecoder = 1 - currentDecoder;
                        Log.d(TAG, "video pts offset" + videoPts + "-" + secondVideoPts);
                        Log.d(TAG, "audio pts offset" + audioPts + "-" + nextAudioPts);
                        // Keeps the output timeline continuous. E.g. offset 20000, videoPts 9000
                        // and secondVideoPts 2000 give 27000, so the second clip's next frame at
                        // 2000 lands at 29000, where the first clip stopped.
                        long pts_offset = videoOffset.getPtsOffset() + (videoPts - secondVideoPts);
                        videoOffset.setPtsOffSet(pts_offset);
                        // Cleared before the new current decoder gets the main listeners, so they
                        // start from zero pts state.
                        resetPtsState();
                        decoders.get(currentDecoder).getVideoSrcPin().connect(filterGroup.getSinkPin());
                        // Puts mixer input 0 back to full volume after the transition's fade.
                        audioMixer.setInputVolume(0, 1.0f);
                        decoders.get(currentDecoder).decoder.setAVDecoderListener(avDecoderListener);
                        decoders.get(currentDecoder).decoder.setOnVideoPtsChangedListener(videoPtsListener);
                        decoders.get(currentDecoder).decoder.setOnAudioPtsChangedListener(audioPtsListener);
                        // removeTransition also advances currentIndex and configures the next
                        // transition's timing from the new current decoder.
                        removeTransition(transInfo);
                        // Resumes the demuxer paused at the start of the swap, now that it feeds
                        // the main filter group.
                        decoders.get(currentDecoder).decoder.getAVDemuxerCapture().resume();
                    }
                }
            }
        } else {
            if (startNextVideo()) {
                advanceIndex();
                resetPtsState();
            }
        }
    }

    /**
     * A zero overlapStartPts makes the next overlapping frame become the new elapsed-time origin.
     */
    private void resetPtsState() {
        firstVideoElapsed = 0;
        overlapStartPts = 0;
        secondVideoPts = 0;
        nextAudioPts = 0;
        audioPts = 0;
        videoPts = 0;
    }

    private void advanceIndex() {
        currentIndex++;
        Log.d(TAG, "change current index to" + currentIndex);
    }

    /**
     * Timing comes from the current decoder's URL and media duration, so it must run after that
     * decoder reports ready or becomes current.
     */
    private void updateFilterTime() {
        transitionInfos.get(currentIndex).configFilterTime(decoders.get(currentDecoder).decoder.getDecoderUrl(),
                decoders.get(currentDecoder).decoder.getMediaInfo().duration);
    }

    /**
     * The two decoders are created on the first run and reused afterwards, with the latest decode
     * methods applied. End of stream is turned off on both so only the last clip ends the output.
     * The current decoder is then wired to the main listeners, filter group and mixer input 0.
     */
    private void prepareDecoders() {
        if (decoders == null) {
            decoders = new LinkedList<>();
            for (int i = 0; i < DECODER_COUNT; i++) {
                if (i == currentDecoder)
                    createDecoder(true);
                else
                    createDecoder(false);
                decoders.get(i).decoder.setNeedSendEos(false);
            }
        } else {
            for (int i = 0; i < DECODER_COUNT; i++) {
                decoders.get(i).decoder.setNeedSendEos(false);
                decoders.get(i).decoder.setVideoDecodeMethod(videoDecodeMethod);
                decoders.get(i).decoder.setAudioDecodeMethod(audioDecodeMethod);
            }
        }

        decoders.get(currentDecoder).decoder.setAVDecoderListener(avDecoderListener);
        decoders.get(currentDecoder).decoder.setOnVideoPtsChangedListener(videoPtsListener);
        decoders.get(currentDecoder).decoder.setOnAudioPtsChangedListener(audioPtsListener);
        // Undoes a pause left by an earlier overlap sync, so decoding can begin.
        if (decoders.get(currentDecoder).decoder.getAVDemuxerCapture().isPause()) {
            decoders.get(currentDecoder).decoder.getAVDemuxerCapture().resume();
        }

        //first decoder always connect with the original filer group
        decoders.get(currentDecoder).getVideoSrcPin().connect(filterGroup.getSinkPin());
        decoders.get(currentDecoder).getAudioSrcPin().connect(audioMixer.getSinkPin(0));
    }

    /**
     * Switches to the idle decoder for the second path of the current transition, after resetting
     * the old one. Returns false, doing nothing, once stopped or when currentIndex equals the
     * number of sources.
     */
    private boolean startNextVideo() {
        if (stopped)
            return false;

        if (currentIndex == sourcePaths.size()) {
            return false;
        }

        Log.d(TAG, "startNextVideo");
        String nextPath;
        releaseCurrentDecoder();

        currentDecoder = 1 - currentDecoder;

        nextPath = transitionInfos.get(currentIndex).paths[1];

        decoders.get(currentDecoder).getVideoSrcPin().connect(filterGroup.getSinkPin());
        decoders.get(currentDecoder).getAudioSrcPin().connect(audioMixer.getSinkPin(0));
        decoders.get(currentDecoder).decoder.setAVDecoderListener(avDecoderListener);
        decoders.get(currentDecoder).decoder.setOnVideoPtsChangedListener(videoPtsListener);
        decoders.get(currentDecoder).decoder.setOnAudioPtsChangedListener(audioPtsListener);
        if (decoders.get(currentDecoder).decoder.getAVDemuxerCapture().isPause()) {
            decoders.get(currentDecoder).decoder.getAVDemuxerCapture().resume();
        }

        // Both offsets move to the old offset plus the first clip's duration; e.g. 0 and 5000 give
        // 5000, so the new clip's pts 0 lands right after it.
        long pts_offset = videoOffset.getPtsOffset() + transitionInfos.get(currentIndex).first_media_duration;
        videoOffset.setPtsOffSet(pts_offset);
        audioOffset.setPtsOffSet(pts_offset);

        if (currentIndex >= sourcePaths.size() - 1) {
            decoders.get(currentDecoder).decoder.setNeedSendEos(true);
        }

        decoders.get(currentDecoder).decoder.setDataSource(nextPath);

        return true;
    }

    /**
     * Detaches the callbacks before reset, so the reset decoder cannot run doComplete or write pts
     * state.
     */
    private void releaseCurrentDecoder() {
        decoders.get(currentDecoder).decoder.setAVDecoderListener(null);
        decoders.get(currentDecoder).decoder.getAVDemuxerCapture().setOnVideoPtsChangedListener(null);
        decoders.get(currentDecoder).decoder.getAVDemuxerCapture().setOnAudioPtsChangedListener(null);
        decoders.get(currentDecoder).decoder.reset();
    }

    /**
     * The containment check makes this run once per transition, although the pts listener calls it
     * on every frame past stop_filter_time.
     */
    private void removeTransition(final TransitionInfoControl transInfo) {
        if (filterGroup.getFilter().contains(transInfo.filter)) {
            filterGroup.replaceFilter(transInfo.filter, null, false);
            transInfo.is_trans_switching = false;
            advanceIndex();
            updateFilterTime();
        }
    }

    /**
     * Called on every frame past start_filter_time; the containment check makes the filter get
     * added, and the second video started, only once.
     */
    private void addTransition(TransitionInfoControl transitionInfo) {
        if (!filterGroup.getFilter().contains(transitionInfo.filter)) {
            filterGroup.addFilter(transitionInfo.filter);
            transitionInfo.is_trans_switching = true;
            if(transitionInfo.isOverlap()) {
                startSecondVideo();
            }
        }
    }

    /**
     * Turns the filter's gradient value into mixer input volumes, by gradient factor type. A
     * negative value leaves the volumes unchanged. Type 1 with overlap gives input 1 = max(0, 1 -
     * 2v) and input 0 = min(1, 2v); e.g. v 0.25 gives 0.5 and 0.5, and v 0.6 gives 0 and 1.
     */
    private void applyTransitionVolume(TransitionInfoControl transInfo, long ptsMs) {
        //应用转场特效
        float val = transInfo.updateFilterGradientValue(ptsMs);
        if (val >= 0) {
            if (transInfo.filter.getGradientFactorType() == 3) {
                // Type 3 sets input 0 to 1 - v, clamped at 0 when start_filter_time is nonzero and
                // at 1 when it is zero.
                if (transInfo.start_filter_time != 0) {
                    float vol = 1.0f - val;
                    float v1 = (vol < 0.0f) ? 0.0f : vol;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= first volume:" + v1);
                    }
                    audioMixer.setInputVolume(0, v1);
                } else {
                    float vol = 1.0f - val;
                    float v1 = (vol > 1.0f) ? 1.0f : vol;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= first volume:" + v1);
                    }
                    audioMixer.setInputVolume(0, v1);
                }
            } else if (transInfo.filter.getGradientFactorType() == 1) {
                if (transInfo.isOverlap()) {
                    float vol = val * 2.0f;
                    float v = 1.0f - vol;
                    float v1 = (v < 0.0f) ? 0.0f : v;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= first volume:" + v1);
                    }
                    audioMixer.setInputVolume(1, v1);
                    v1 = (vol > 1.0f) ? 1.0f : vol;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= second volume:" + v1);
                    }
                    audioMixer.setInputVolume(0, v1);
                } else {
                    float v = 1.0f - val * 2.0f;
                    float v1 = (v < 0.0f) ? 0.0f : v;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= first volume:" + v1);
                    }
                    audioMixer.setInputVolume(0, v1);
                }
            } else if (transInfo.filter.getGradientFactorType() == 2) {
                // When the whole transition overlaps, input 0 gets min(1, 2v) and input 1 gets
                // max(0, 1 - 2v); e.g. v 0.3 gives 0.6 and 0.4.
                if (transInfo.time == transInfo.time_overlap) {
                    float vol = val * 2.0f;
                    float v1 = (vol > 1.0f) ? 1.0f : vol;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= first volume:" + v1);
                    }

                    audioMixer.setInputVolume(0, v1);

                    vol = 1.0f - vol;
                    v1 = (vol < 0.0f) ? 0.0f : vol;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= second volume:" + v1);
                    }
                    audioMixer.setInputVolume(1, v1);
                } else {
                    float vol = val * 2.0f;
                    float v1 = (vol > 1.0f) ? 1.0f : vol;
                    if (LOG_ENABLED) {
                        Log.d(TAG, "up ========= first volume:" + v1);
                    }
                    audioMixer.setInputVolume(0, v1);
                }
            }
        }
    }

    /**
     * Reads keys 0 through size - 1, so the source map is expected to hold consecutive integer
     * keys from 0.
     */
    private void copyTransitionInfos(Map<Integer, TransitionInfoControl> srcTransInfos) {
        transitionInfos = new LinkedHashMap<>();
        for (int i = 0; i < srcTransInfos.size(); i++) {
            TransitionInfoControl tmp = new TransitionInfoControl();
            tmp.copy(srcTransInfos.get(i));
            tmp.configFilter(filterContext);
            transitionInfos.put(i, tmp);
        }
    }

    /**
     * Listener for whichever decoder is current; startNextVideo and doComplete move it to the new
     * current decoder.
     */
    private AVDecoderCapture.AVDecoderListener avDecoderListener = new AVDecoderCapture.AVDecoderListener() {
        @Override
        public void onError(int err_code, long err_info) {
            Log.e(TAG, "av decoder error:" + err_code);
            if (err_code != 0){
                stopAll();
            }
            notifyError(-6, err_code);
        }

        @Override
        public void onInfo(int what, long msg1) {
            Log.d(TAG, "av decoder info:" + what);
            if (what == INFO_READY) {
                // The output pipeline starts only on the first ready; later clips reuse it.
                if (!started) {
                    startDecoder(decoders.get(currentDecoder));
                }

                // With no transition before the first clip, the index skips to 1 so the filter
                // timing is set up for the next transition.
                if (!transitionInfos.get(currentIndex).isTransferEnable() &&
                        currentIndex == 0) {
                    advanceIndex();
                }

                updateFilterTime();
            } else if (what == 1005) {
                doComplete();
            }
        }
    };

    /**
     * Only the current decoder's audio pts is kept, for the offset shift at the audio switch.
     */
    private AVDecoderCapture.OnAudioPtsChangedListener audioPtsListener = new AVDecoderCapture.OnAudioPtsChangedListener() {
        @Override
        public void onAudioPtsChanged(long pts) {
            audioPts = pts;
        }
    };
    /**
     * Runs for each frame of the current decoder. It adds the transition once pts reaches
     * start_filter_time, syncs the overlap and applies volumes inside the window, and removes
     * non-overlapping transitions at stop_filter_time.
     */
    private AVDecoderCapture.OnVideoPtsChangedListener videoPtsListener = new AVDecoderCapture.OnVideoPtsChangedListener() {
        @Override
        public void onVideoPtsChanged(long pts) {
            videoPts = pts;
            TransitionInfoControl transInfo = transitionInfos.get(currentIndex);
            if (transInfo.isTransferEnable()) {
                if (pts >= transInfo.start_filter_time) {
                    addTransition(transInfo);
                }

                if (pts >= transInfo.start_filter_time &&
                        pts < transInfo.stop_filter_time) {
                    if (transInfo.isOverlap()) {// keep both decoders in step while they overlap
                        // The first frame in the window sets overlapStartPts. E.g. start 8000 and
                        // pts 8250 give elapsed 250, and with the second at 100 the diff of 150 >
                        // 100 pauses the first.
                        synchronized (ptsLock) {
                            if (overlapStartPts == 0)
                                overlapStartPts = pts;
                            else
                                firstVideoElapsed = pts - overlapStartPts;

                            if (firstVideoElapsed > 0) {
                                long diff = firstVideoElapsed - secondVideoPts;
                                if (diff > CONSUME_DELTA) {
                                    Log.d(TAG, "first video consumes too fast, wait for second, diff=" + diff);
                                    decoders.get(currentDecoder).decoder.getAVDemuxerCapture().pause();
                                }
                            }

                            // Once the second decoder is no longer ahead, it is resumed if a sync
                            // had paused it.
                            if (secondVideoPts - firstVideoElapsed <= 0) {
                                int nextDecoder = 1 - currentDecoder;
                                if (decoders.get(nextDecoder).decoder.getAVDemuxerCapture().isPause()) {
                                    decoders.get(nextDecoder).decoder.getAVDemuxerCapture().resume();
                                    Log.d(TAG, "second video unlocked, diff=" + (firstVideoElapsed - secondVideoPts));
                                }
                            }
                        }
                    }
                    applyTransitionVolume(transInfo, pts);
                }

                // Overlapping transitions are not removed here; the swap in doComplete removes
                // them.
                if (pts >= transInfo.stop_filter_time &&
                        transInfo.time_overlap == 0) {
                    Log.d(TAG, "stop ========= pts:" + pts + "~" + transInfo.stop_filter_time);
                    removeTransition(transInfo);
                }
            }
        }
    };

    /**
     * Passes base-class info events on to the user's info listener through notifyInfo.
     */
    public ComposeInfoListener mComposeInfoListener  = new ComposeInfoListener() {
        @Override
        public void onInfo(int what, String message) {
            notifyInfo(what, message);
        }
    };

    public ComposeErrorListener mComposeErrorListener  = new ComposeErrorListener() {
        @Override
        public void onError(int what, long message) {
            notifyError(what,message);
        }
    };

    /**
     * Events are posted to the handler, and dropped when there is none. The listener is read when
     * the runnable runs, so one set after posting still receives it.
     */
    private void notifyInfo(final int what,final String msg) {
        Handler handler = this.handler;
        if(handler != null) {
            handler.post(new Runnable() {
                public void run() {
                    if (infoListener != null)
                        infoListener.onInfo(what, msg);
                }
            });
        }
    }

    /**
     * Same posting as notifyInfo, for errors.
     */
    private void notifyError(final int what, final long msg) {
        Handler handler = this.handler;
        if(handler != null) {
            handler.post(new Runnable() {
                public void run() {
                    if (errorListener != null)
                        errorListener.onError(what, msg);
                }
            });
        }
    }
}
