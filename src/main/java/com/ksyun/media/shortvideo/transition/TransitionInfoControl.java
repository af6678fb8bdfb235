/*
 * Describes one transition between two clips and turns it into a GL filter plus the time window in
 * which that filter runs. A caller sets type and time, then calls configFilter to build the filter
 * and decide whether the clips overlap. It then calls configFilterTime with the first clip's URL
 * and duration to place the window. During playback, updateFilterGradientValue maps each timestamp
 * in that window to the filter's gradient factor. copy carries the settings to another instance
 * but leaves that instance's filter and switching flag as they were.
 */
package com.ksyun.media.shortvideo.transition;

import android.util.Log;

import com.ksyun.media.shortvideo.filter.ImgEffectFilterBase;
import com.ksyun.media.shortvideo.filter.BlurTransitionFilter;
import com.ksyun.media.shortvideo.filter.FadeTransitionFilter;
import com.ksyun.media.shortvideo.filter.FlashTransitionFilter;
import com.ksyun.media.shortvideo.filter.PushTransitionFilter;
import com.ksyun.media.streamer.util.gles.GLRender;

public class TransitionInfoControl {
    private static final boolean VERBOSE = false;
    private static final String TAG = "TransitionInfoControl";
    public static final int TRANSITION_TYPE_NONE = 0;
    public static final int TRANSITION_TYPE_BLUR = 1;
    public static final int TRANSITION_TYPE_FADESINOUT = 2;
    public static final int TRANSITION_TYPE_FLASH_WHITE= 3;
    public static final int TRANSITION_TYPE_FLASH_BLACK= 4;
    public static final int TRANSITION_TYPE_PUSH_UP = 5;
    public static final int TRANSITION_TYPE_PUSH_DOWN = 6;
    public static final int TRANSITION_TYPE_PUSH_LEFT = 7;
    public static final int TRANSITION_TYPE_PUSH_RIGHT = 8;
    /**
     * Highest valid type code; the types run without gaps from NONE at 0 up to this value.
     */
    public static final int TRANSITION_TYPE_MAX_VALUE = TRANSITION_TYPE_PUSH_RIGHT;

    public static final int DEFAULT_TRANSITION_DURATION = 1000;

    /**
     * Where the transition sits, as configFilterTime places it: TITLE at the start of the first
     * clip, TAIL at its end, TRANSITION around the join with the next clip.
     */
    public static final int POS_TYPE_TITLE = 0;
    public static final int POS_TYPE_TAIL = 1;
    public static final int POS_TYPE_TRANSITION = 2;

    /**
     * When set, configFilterTime returns early and leaves the window as it is.
     */
    public boolean is_trans_switching;
    public int type;
    public long time;
    public long time_overlap;
    /**
     * paths[0] is the URL of the first clip; configFilterTime only accepts a duration reported for
     * that URL.
     */
    public String[] paths;
    public long first_media_duration;
    public long start_filter_time;
    public long stop_filter_time;
    public ImgEffectFilterBase filter;
    public int pos_type;

    public TransitionInfoControl(){
        type = TRANSITION_TYPE_NONE;
        time = 0;
        time_overlap = 0;
        paths = new String[2];
        start_filter_time = 0;
        stop_filter_time = 0;
        pos_type = POS_TYPE_TRANSITION;
    }

    /**
     * Needs time already set, because fade and push types copy it into time_overlap, while blur
     * and flash keep the clips apart with an overlap of 0. An unknown type matches no case and
     * leaves filter and time_overlap as they were.
     */
    public void configFilter(GLRender render) {
        switch (type) {
            // NONE also zeroes time, so isTransferEnable turns false for it.
            case TRANSITION_TYPE_NONE: {
                filter = null;
                time_overlap = 0;
                time = 0;
            }break;
            case TRANSITION_TYPE_BLUR: {
                filter = new BlurTransitionFilter(render);
                ((BlurTransitionFilter)filter).setGradientFactorType(3);
                time_overlap = 0;
            }break;
            case TRANSITION_TYPE_FADESINOUT: {
                filter = new FadeTransitionFilter(render);
                time_overlap = time;
            }break;
            case TRANSITION_TYPE_FLASH_WHITE: {
                filter = new FlashTransitionFilter(render);
                ((FlashTransitionFilter)filter).setGradientFactorType(3);
                time_overlap = 0;
            }break;
            case TRANSITION_TYPE_FLASH_BLACK: {
                filter = new FlashTransitionFilter(render);
                ((FlashTransitionFilter)filter).setGradientFactorType(3);
                ((FlashTransitionFilter)filter).setFlashColor(new float[]{0.0f,0.0f,0.0f,1.0f});
                time_overlap = 0;
            }break;
            case TRANSITION_TYPE_PUSH_UP:{
                filter = new PushTransitionFilter(render);
                ((PushTransitionFilter)filter).setPushDirection(0);
                time_overlap = time;
            }break;
            case TRANSITION_TYPE_PUSH_DOWN:{
                filter = new PushTransitionFilter(render);
                ((PushTransitionFilter)filter).setPushDirection(1);
                time_overlap = time;
            }break;
            case TRANSITION_TYPE_PUSH_LEFT:{
                filter = new PushTransitionFilter(render);
                ((PushTransitionFilter)filter).setPushDirection(2);
                time_overlap = time;
            }break;
            case TRANSITION_TYPE_PUSH_RIGHT:{
                filter = new PushTransitionFilter(render);
                ((PushTransitionFilter)filter).setPushDirection(3);
                time_overlap = time;
            }break;
        }
    }

    public void configFilterTime(String url, long duration) {
        if(is_trans_switching){
            Log.d(TAG, "is transitioning do not need config");
            return;
        }
        if(!paths[0].equals(url)) {
            Log.d(TAG, "the wrong playUrl for config" + url + "-" + paths[0]);
            return;
        }
        first_media_duration = duration;
        Log.d(TAG, "duration:"+first_media_duration);
        if(first_media_duration == 0){
            Log.d(TAG, "duration is 0 can not config filter time");
            return;
        }
        // With time 1000 and duration 5000, TITLE gives 0..1000 and TAIL gives 4000..5000. A join
        // without overlap gives 4500..5500, centred on the cut. An overlapping join gives
        // 4000..5000, so both clips share the last second of the first.
        if(isTransferEnable()){
            if(pos_type == POS_TYPE_TITLE){
                start_filter_time = 0;
                stop_filter_time = time;
            } else if(pos_type == POS_TYPE_TAIL) {
                start_filter_time = first_media_duration - time;
                stop_filter_time = first_media_duration;
            }else {
                if (!isOverlap()) {
                    start_filter_time = first_media_duration - time / 2;
                    stop_filter_time = first_media_duration + time / 2;
                } else {
                    start_filter_time = first_media_duration - time;
                    stop_filter_time = first_media_duration;
                }
            }
        }
    }

    /**
     * Copies settings only: filter and is_trans_switching are not touched, so configFilter must
     * still be called on this instance to get a filter.
     */
    public void copy(TransitionInfoControl info) {
        type = info.type;
        time = info.time;
        time_overlap = info.time_overlap;
        paths[0] = info.paths[0];
        paths[1] = info.paths[1];
        first_media_duration = info.first_media_duration;
        start_filter_time = info.start_filter_time;
        stop_filter_time = info.stop_filter_time;
        pos_type = info.pos_type;
    }

    public boolean isOverlap(){
        return (time_overlap > 0);
    }

    public boolean isTransferEnable(){
        // True only after configFilter has built a filter for a type other than NONE and time is
        // positive.
        return (filter != null && type > -1 && time > 0);
    }

    /**
     * filter must be non-null. When its gradient type is not 1, 2 or 3, nothing is set on the
     * filter and -1 is returned.
     */
    public float updateFilterGradientValue(long timestamp){
        float factor = -1.0f;
        do{
            if(filter.getGradientFactorType() == 3) {
                // A window that starts after 0 ramps up over half the length: start 4500, time
                // 1000 and timestamp 4750 give 250 / 500 = 0.5, which reaches 1 at 5000 and is
                // clamped after that.
                if (start_filter_time != 0) {
                    factor = (float) ((float) (timestamp - start_filter_time) / (double) (time / 2L));
                    if(factor > 1.0f)
                        factor = 1.0f;
                } else {
                    // A window that starts at 0, as for TITLE, ramps down instead: timestamp 250
                    // with time 1000 gives 1 - 250 / 500 = 0.5, which falls to 0 at 500.
                    factor = (float) (1 - timestamp / (double) (time / 2L));
                    if(factor <= 0)
                        factor = 0.0f;
                }
                filter.setGradientFactorValue(factor);
            }else if(filter.getGradientFactorType() == 1){
                // Rises linearly over the whole length: start 4500, time 1000 and timestamp 4750
                // give 0.25.
                factor = (float)((float)(timestamp - start_filter_time) / (double)time);
                if(factor > 1.0f)
                    factor = 1.0f;
                filter.setGradientFactorValue(factor);
            }else if(filter.getGradientFactorType() == 2){
                // Mirror of type 1: the same timestamp gives 0.75, falling to 0 at the end of the
                // window.
                factor = 1.0f - (float)((float)(timestamp - start_filter_time) / (double)(time));
                if(factor < 0)
                    factor = 0.0f;
                filter.setGradientFactorValue(factor);
            }else
                break;
        }while (false);
        return factor;
    }
}
