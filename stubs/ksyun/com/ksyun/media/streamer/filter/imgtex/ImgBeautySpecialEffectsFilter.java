// Stand-in for ImgBeautySpecialEffectsFilter of the Kingsoft streamer SDK (not served): the effect
// shader is a renderer and is not rebuilt; the filter keeps its effect index.
package com.ksyun.media.streamer.filter.imgtex;

import android.content.Context;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySpecialEffectsFilter extends ImgFilterBase {
    private final int index;

    public ImgBeautySpecialEffectsFilter(GLRender glRender, Context context, int index) {
        this.index = index;
    }
}
