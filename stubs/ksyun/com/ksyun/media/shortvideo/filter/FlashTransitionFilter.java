// Stand-in for FlashTransitionFilter of the Kingsoft short-video SDK (not served).
package com.ksyun.media.shortvideo.filter;

import com.ksyun.media.streamer.util.gles.GLRender;

public class FlashTransitionFilter extends ImgEffectFilterBase {
    private float[] flashColor;

    public FlashTransitionFilter(GLRender glRender) {
        super(glRender);
    }

    // RGBA, each 0..1.
    public void setFlashColor(float[] color) {
        flashColor = color;
    }
}
