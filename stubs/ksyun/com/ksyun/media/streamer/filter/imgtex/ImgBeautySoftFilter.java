// Stand-in for ImgBeautySoftFilter of the Kingsoft streamer SDK (not served): the beauty shader is a
// renderer and is not rebuilt; the filter keeps its settings.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySoftFilter extends ImgFilterBase {
    private float grindRatio;
    private float whitenRatio;
    private float ruddyRatio;

    public ImgBeautySoftFilter(GLRender glRender) {
    }

    public void setGrindRatio(float ratio) {
        grindRatio = ratio;
    }

    public void setWhitenRatio(float ratio) {
        whitenRatio = ratio;
    }

    public void setRuddyRatio(float ratio) {
        ruddyRatio = ratio;
    }
}
