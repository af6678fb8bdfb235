package com.ksyun.media.shortvideo.mv;

import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;

/**
 * One keyframe of the animation: at time t, effect eid and filter fid apply to track vtrack, which
 * is "a" or "b".
 */
public class KSYMVFrameInfo {



    /**
     * Effect length in ms (1000) used when a frame gives no fdur.
     */
    public static final long DEFAULT_FILTER_TIME_DURATION = 1 * 1000;
    //filter_info
    public int fid;                 //filter id
    public long t;                  //time
    public String vtrack;           //a:original video   b:movie video
    //time range of using filter
    public boolean fs;              //whether filter start (fs = true time filter start effect from this)
    public long fdur;               //duration (ms ) of filter effect last
    public ImgFilterBase filter;
    public int eid;                 //effect id
    public KSYMVFrameInfo(int eid,int fid, long t, String vtrack, boolean filterStart) {
        this.fdur = DEFAULT_FILTER_TIME_DURATION;
        this.eid = eid;
        this.fid = fid;
        this.t = t;
        this.vtrack = vtrack;
        this.fs = filterStart;
    }

    /**
     * Same as above, but with an explicit effect length in ms.
     */
    public KSYMVFrameInfo(int eid,int fid, long t, String vtrack, boolean filterStart,long filterLastDur) {
        this.eid = eid;
        this.fid = fid;
        this.t = t;
        this.vtrack = vtrack;
        this.fs = filterStart;
        this.fdur = filterLastDur;
    }



}
