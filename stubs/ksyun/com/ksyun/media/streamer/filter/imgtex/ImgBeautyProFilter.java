// Stand-in for ImgBeautyProFilter of the Kingsoft streamer SDK (not served): the beauty shader is a
// renderer and is not rebuilt; the filter keeps its settings.
package com.ksyun.media.streamer.filter.imgtex;

import android.content.Context;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautyProFilter extends ImgFilterBase {
    private final int index;
    private float grindRatio;
    private float whitenRatio;
    private float ruddyRatio;

    public ImgBeautyProFilter(GLRender glRender, Context context, int index) {
        this.index = index;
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
