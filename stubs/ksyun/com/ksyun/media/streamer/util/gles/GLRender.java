// Stand-in for GLRender of the Kingsoft streamer SDK (not served). The GL thread is a renderer and
// is not rebuilt: queued events run at once on the caller's thread.
package com.ksyun.media.streamer.util.gles;

public class GLRender {
    private final FboManager fboManager = new FboManager();

    public void queueEvent(Runnable event) {
        event.run();
    }

    public FboManager getFboManager() {
        return fboManager;
    }
}
