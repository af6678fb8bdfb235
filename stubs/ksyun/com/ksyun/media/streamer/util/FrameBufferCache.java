// Stand-in for FrameBufferCache of the Kingsoft streamer SDK (not served): a pool of at most count
// direct buffers.
package com.ksyun.media.streamer.util;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class FrameBufferCache {
    private final LinkedList<ByteBuffer> free = new LinkedList<>();
    private final int bufferSize;
    private int unallocated;

    public FrameBufferCache(int count, int bufferSize) {
        this.unallocated = count;
        this.bufferSize = bufferSize;
    }

    /**
     * A cleared buffer of at least size bytes, or null while all count buffers are handed out.
     */
    public synchronized ByteBuffer poll(int size) {
        ByteBuffer buffer = free.poll();
        if (buffer == null) {
            if (unallocated == 0) {
                return null;
            }
            unallocated--;
            buffer = ByteBuffer.allocateDirect(bufferSize);
        }
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size);
        }
        buffer.clear();
        return buffer;
    }

    public synchronized void offer(ByteBuffer buffer) {
        free.add(buffer);
    }

    public synchronized void clear() {
        free.clear();
    }
}
