// Stand-in for FadeTransitionFilter of the Kingsoft short-video SDK (not served).
package com.ksyun.media.shortvideo.filter;

import com.ksyun.media.streamer.util.gles.GLRender;

public class FadeTransitionFilter extends ImgEffectFilterBase {
    public FadeTransitionFilter(GLRender glRender) {
        super(glRender);
    }
}
