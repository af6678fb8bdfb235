// Stand-in for PushTransitionFilter of the Kingsoft short-video SDK (not served).
package com.ksyun.media.shortvideo.filter;

import com.ksyun.media.streamer.util.gles.GLRender;

public class PushTransitionFilter extends ImgEffectFilterBase {
    private int direction;

    // 0 up, 1 down, 2 left, 3 right.
    public void setPushDirection(int direction) {
        this.direction = direction;
    }

    public PushTransitionFilter(GLRender glRender) {
        super(glRender);
    }
}
