// Stand-in for FboManager of the Kingsoft streamer SDK (not served): hands out texture ids and
// counts their locks; no GL textures or framebuffers are made here.
package com.ksyun.media.streamer.util.gles;

import java.util.HashMap;
import java.util.Map;

public class FboManager {
    private final Map<Integer, Integer> locks = new HashMap<>();
    private int nextTextureId = 1;

    public synchronized int getTextureAndLock(int width, int height) {
        int textureId = nextTextureId++;
        locks.put(textureId, 1);
        return textureId;
    }

    // Each texture has the framebuffer of the same id.
    public int getFramebuffer(int textureId) {
        return textureId;
    }

    public synchronized void lock(int textureId) {
        Integer count = locks.get(textureId);
        if (count != null) {
            locks.put(textureId, count + 1);
        }
    }

    public synchronized void unlock(int textureId) {
        Integer count = locks.get(textureId);
        if (count == null) {
            return;
        }
        if (count <= 1) {
            locks.remove(textureId);
        } else {
            locks.put(textureId, count - 1);
        }
    }
}
