/*
 * Holds a time effect's type and duration, plus an ID that the EffectData interface lets callers
 * assign and read back after construction.
 */
package com.ksyun.media.shortvideo.timereffect;

public class TimeEffectData implements EffectData {
    public int effectType;
    public long duration;
    private int effectId;

    public TimeEffectData(long duration, int effectType) {
        this.duration = duration;
        this.effectType = effectType;
    }

    @Override
    public void setId(int id) {
        effectId = id;
    }

    @Override
    public int getId() {
        return effectId;
    }
}
