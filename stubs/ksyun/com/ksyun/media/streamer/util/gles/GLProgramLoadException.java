// Stand-in for GLProgramLoadException of the Kingsoft streamer SDK (not served).
package com.ksyun.media.streamer.util.gles;

public class GLProgramLoadException extends RuntimeException {
    public GLProgramLoadException(String message) {
        super(message);
    }
}
