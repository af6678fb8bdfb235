// Stand-in for ImgBeautyStylizeFilter of the Kingsoft streamer SDK (not served): the style shader is
// a renderer and is not rebuilt; the filter keeps its style index.
package com.ksyun.media.streamer.filter.imgtex;

import android.content.Context;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautyStylizeFilter extends ImgFilterBase {
    private final int index;

    public ImgBeautyStylizeFilter(GLRender glRender, Context context, int index) {
        this.index = index;
    }
}
