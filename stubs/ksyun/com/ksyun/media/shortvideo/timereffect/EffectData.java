// Stand-in for EffectData of the Kingsoft short-video SDK (not served).
package com.ksyun.media.shortvideo.timereffect;

public interface EffectData {
    void setId(int id);

    int getId();
}
