// Stand-in for ImgTexFilter of the Kingsoft streamer SDK (not served). Drawing is a renderer and is
// not rebuilt: no shader program is built; a frame on the main sink pin runs the filter's hooks
// (onInitialized once, then onDraw with the latest frame of each pin).
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.framework.ImgTexFormat;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.ArrayList;
import java.util.List;

public class ImgTexFilter extends ImgFilterBase {
    protected int mMainSinkPinIndex = 0;
    protected String mFragmentShaderBody;

    private final List<SinkPin<ImgTexFrame>> sinkPins = new ArrayList<>();
    private ImgTexFrame[] frames;
    private boolean initialized;

    public ImgTexFilter(GLRender glRender) {
    }

    public ImgTexFilter(GLRender glRender, String vertex, String fragment) {
        init(vertex, fragment);
    }

    public void init(String vertex, String fragment) {
        mFragmentShaderBody = fragment;
    }

    public int getSinkPinNum() {
        return 1;
    }

    public synchronized SinkPin<ImgTexFrame> getSinkPin(int index) {
        if (sinkPins.isEmpty()) {
            frames = new ImgTexFrame[getSinkPinNum()];
            for (int i = 0; i < frames.length; i++) {
                sinkPins.add(new FilterSinkPin(i));
            }
        }
        return sinkPins.get(index);
    }

    // No program is built here, so no uniform is found.
    public int getUniformLocation(String name) {
        return -1;
    }

    public void onFormatChanged(int pinIndex, ImgTexFormat format) {
    }

    public void onInitialized() {
    }

    public void onDraw(ImgTexFrame[] frames) {
        onDrawArraysPre();
        onDrawArraysAfter();
    }

    public void onDrawArraysPre() {
    }

    public void onDrawArraysAfter() {
    }

    public void onRelease() {
    }

    private class FilterSinkPin extends SinkPin<ImgTexFrame> {
        private final int index;

        FilterSinkPin(int index) {
            this.index = index;
        }

        @Override
        public void onFormatChanged(Object format) {
            ImgTexFilter.this.onFormatChanged(index, (ImgTexFormat) format);
        }

        @Override
        public void onFrameAvailable(ImgTexFrame frame) {
            frames[index] = frame;
            if (index == mMainSinkPinIndex) {
                if (!initialized) {
                    initialized = true;
                    onInitialized();
                }
                onDraw(frames);
            }
        }
    }
}
