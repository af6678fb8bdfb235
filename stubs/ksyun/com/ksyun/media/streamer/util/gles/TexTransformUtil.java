// Stand-in for TexTransformUtil of the Kingsoft streamer SDK (not served): the coordinates of a
// quad that covers the whole target, drawn as a triangle strip.
package com.ksyun.media.streamer.util.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TexTransformUtil {
    private static final FloatBuffer VERTEX_COORDS = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    private static final FloatBuffer TEX_COORDS = floatBuffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);

    public static FloatBuffer getVertexCoordsBuf() {
        return VERTEX_COORDS;
    }

    public static FloatBuffer getTexCoordsBuf() {
        return TEX_COORDS;
    }

    private static FloatBuffer floatBuffer(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
