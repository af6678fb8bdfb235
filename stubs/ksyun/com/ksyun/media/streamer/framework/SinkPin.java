// Stand-in for SinkPin of the Kingsoft streamer SDK (not served): the input end of a pipeline link.
package com.ksyun.media.streamer.framework;

public abstract class SinkPin<T> {
    public abstract void onFormatChanged(Object format);

    public abstract void onFrameAvailable(T frame);

    /**
     * Called when the source pin lets go of this sink; subclasses pass a recursive disconnect on.
     */
    public void onDisconnect(boolean recursive) {
    }
}
