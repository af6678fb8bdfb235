/*
 * Places an effect on the timeline between a start and an end time, and both bounds can be moved
 * later.
 */
package com.ksyun.media.shortvideo.timereffect;

public class TimerEffectInfo {

    public long startTime;
    public long endTime;
    public int id;
    public EffectData effectData;
    /**
     * Shared by all instances and never reset, so the first object gets ID 1, the second gets 2,
     * and so on for the life of the process.
     */
    private static int mTimeEffectCount = 0;

    public TimerEffectInfo(long start, long end, EffectData effectData) {
        startTime = start;
        endTime = end;
        this.effectData = effectData;
        id = updateAndGetTimeEffectCount();
    }

    private static int updateAndGetTimeEffectCount() {
        mTimeEffectCount ++;
        return mTimeEffectCount;
    }

    public void updateEndTime(long time) {
        endTime = time;
    }

    public void updateStartTime(long time) {
        startTime = time;
    }
}
