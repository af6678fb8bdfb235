// Stand-in for BlurTransitionFilter of the Kingsoft short-video SDK (not served).
package com.ksyun.media.shortvideo.filter;

import com.ksyun.media.streamer.util.gles.GLRender;

public class BlurTransitionFilter extends ImgEffectFilterBase {
    public BlurTransitionFilter(GLRender glRender) {
        super(glRender);
    }
}
