// Stand-in for ImgEffectFilterBase of the Kingsoft short-video SDK (not served): a two-input
// transition filter (pin 0 the running clip, pin 1 the incoming one) with a gradient factor. The
// shader is a renderer and is not rebuilt.
package com.ksyun.media.shortvideo.filter;

import com.ksyun.media.streamer.filter.imgtex.ImgTexFilter;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgEffectFilterBase extends ImgTexFilter {
    private int gradientFactorType;
    private float gradientFactorValue;

    public ImgEffectFilterBase(GLRender glRender) {
        super(glRender);
    }

    @Override
    public int getSinkPinNum() {
        return 2;
    }

    // Index 0 is the first input besides the main one.
    public SinkPin<ImgTexFrame> getVSinkPin(int index) {
        return getSinkPin(index + 1);
    }

    public int getGradientFactorType() {
        return gradientFactorType;
    }

    public void setGradientFactorType(int type) {
        gradientFactorType = type;
    }

    public void setGradientFactorValue(float value) {
        gradientFactorValue = value;
    }
}
