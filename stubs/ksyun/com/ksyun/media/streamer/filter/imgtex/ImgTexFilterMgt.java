// Stand-in for ImgTexFilterMgt of the Kingsoft streamer SDK (not served): keeps the list of filters
// in use. Drawing them is a renderer and is not rebuilt, so frames end at its sink pin.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImgTexFilterMgt {
    private final List<ImgFilterBase> filters = new CopyOnWriteArrayList<>();
    private final SinkPin<ImgTexFrame> sinkPin = new SinkPin<ImgTexFrame>() {
        @Override
        public void onFormatChanged(Object format) {
        }

        @Override
        public void onFrameAvailable(ImgTexFrame frame) {
        }
    };

    public SinkPin<ImgTexFrame> getSinkPin() {
        return sinkPin;
    }

    public List<ImgFilterBase> getFilter() {
        return filters;
    }

    public void addFilter(ImgFilterBase filter) {
        filters.add(filter);
    }

    /**
     * A null replacement removes the old filter.
     */
    public void replaceFilter(ImgFilterBase oldFilter, ImgFilterBase newFilter, boolean async) {
        int index = filters.indexOf(oldFilter);
        if (index < 0) {
            return;
        }
        if (newFilter == null) {
            filters.remove(index);
        } else {
            filters.set(index, newFilter);
        }
    }
}
