/*
 * Sits between an upstream and a downstream ImgTexFrame pin and either forwards frames or caches
 * them for stepping and seeking. With cache mode off, frames pass straight through, except that a
 * pending seek drops frames until a suitable flagged frame arrives. With it on, FrameSink has each
 * frame copied into a locked RGBA texture on the GLRender thread, groups the copies into segments
 * that start at frames with flag bit 1, and keeps at most two segments, evicting the oldest.
 * getVideoFrame and seekTo then send cached frames to mSrcPin, and the CacheListener is asked
 * through INFO_CACHE_REQUEST_GOP for more input when fewer than two segments remain. Texture locks
 * from FboManager are released when frames are trimmed, evicted, reset or stopped.
 */
package com.ksyun.media.shortvideo.utils;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.ConditionVariable;
import android.util.Log;

import com.ksyun.media.streamer.framework.ImgTexFormat;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.gles.FboManager;
import com.ksyun.media.streamer.util.gles.GLProgramLoadException;
import com.ksyun.media.streamer.util.gles.GLRender;
import com.ksyun.media.streamer.util.gles.GlUtil;
import com.ksyun.media.streamer.util.gles.TexTransformUtil;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoFrameCache {
    private static final String TAG = "VideoFrameCache";
    private static final boolean DEBUG = false;

    /**
     * Half-width of the pts window used to match a frame to a seek target, in the same units as
     * frame pts.
     */
    private static final int SEEK_TOLERANCE_PTS = 66;
    /**
     * Sentinel meaning no pending seek, or no frame delivered yet.
     */
    private static final long NO_PTS = Long.MIN_VALUE;

    /**
     * Bound of segmentQueue; offer fails once two segments are queued.
     */
    private static final int CACHE_CAPACITY = 2;

    private boolean cacheMode = false;

    /**
     * The extra value is the pts from which the cache asks to be fed next, taken from
     * cacheRanges.startPts.
     */
    public static final int INFO_CACHE_REQUEST_GOP = 1;

    public static final int INFO_CACHE_NEED_FRAME = 2;

    /**
     * Sent with extra 0 when a 0x20 frame closes the second queued segment while the cache is not
     * yet prepared.
     */
    public static final int INFO_CACHE_PREPARED = 3;

    public static final int INFO_SEEK_FRAME_GOT = 4;

    /**
     * Pts bounds, kept for each segment and once for the whole cache in cacheRanges.
     */
    public class CacheRange {
        public long startPts;
        public long endPts;

    }

    /**
     * Frames are pushed with offerFirst, so the deque holds the newest arrival at its head and is
     * read from there. mIsComplete is set when the next segment starts or a 0x20 or EOF frame
     * arrives, and only a complete head segment is delivered.
     */
    private class CacheSegment {
        public boolean mIsComplete;
        public BlockingDeque<ImgTexFrame> mFrameBuffer;
        public CacheRange mCacheRanges;

        public CacheSegment() {
            mIsComplete = false;
            mFrameBuffer = new LinkedBlockingDeque<>();
            mCacheRanges = new CacheRange();
        }
    }

    public interface CacheListener {
        void onInfo(int what, long extra);

        void onError(int errorCode, long extro);
    }

    public SinkPin<ImgTexFrame> mSinkPin;
    public SrcPin<ImgTexFrame> mSrcPin;

    private ImgTexFormat format;
    private GLRender glRender;
    private BlockingQueue<CacheSegment> segmentQueue;

    private CacheListener cacheListener;

    /**
     * Whole-cache range: startPts is the first pts of the newest segment started; endPts is raised
     * to the largest cached pts and lowered to the frame reached by delivery or trimming.
     */
    private CacheRange cacheRanges;

    //gl resource
    private String vertexShader;
    private String fragmentShader;
    private int program;
    private int positionLocation;
    private int texCoordLocation;
    private int texMatrixLocation;
    private int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    /**
     * Viewport saved in renderToTexture and restored after drawing into the FBO.
     */
    private int savedViewport[] = new int[4];
    /**
     * Cleared by stop so that the program is rebuilt on the next render.
     */
    private boolean programReady = false;

    private boolean cachePrepared = false;
    /**
     * Pending target for seek matching and trimming; NO_PTS means none.
     */
    private long seekPts = NO_PTS;
    private boolean seekPending = false;
    private CacheSegment currentSegment;
    /**
     * Last pts sent with INFO_CACHE_REQUEST_GOP, so the same request is not sent twice in a row.
     */
    private long lastRequestPts = 0;
    /**
     * Pts of the first frame delivered by deliverNextFrame; it caps seek targets in cache mode.
     */
    private long firstFramePts = NO_PTS;

    /**
     * Hands a rendered frame from the GL thread back to the thread waiting in onFrameAvailable.
     */
    private ConditionVariable frameReady = new ConditionVariable();

    public VideoFrameCache(GLRender glRender) {
        this.glRender = glRender;
        mSinkPin = new FrameSink();
        mSrcPin = new SrcPin<>();
        segmentQueue = new LinkedBlockingQueue<>(CACHE_CAPACITY);
        this.vertexShader =
                "uniform mat4 uTexMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                        "}\n";
        this.fragmentShader =
                "#extension GL_OES_EGL_image_external : require\n" +
                        "uniform samplerExternalOES sTexture;\n" +
                        "precision mediump float;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                        "}\n";
        this.cacheRanges = new CacheRange();
        this.seekPts = NO_PTS;
    }

    public void release() {
    }

    private class FrameSink extends SinkPin<ImgTexFrame> {

        /**
         * Written on the GL thread and read only after frameReady.block() returns.
         */
        private ImgTexFrame pendingFrame;

        @Override
        public void onFormatChanged(Object format) {
            VideoFrameCache.this.format = (ImgTexFormat) format;
            // In cache mode the downstream format is RGBA at the incoming
            // size. renderToTexture sizes its textures from this field, so it must be set before
            // frames arrive.
            if (cacheMode) {
                VideoFrameCache.this.format = new ImgTexFormat(ImgTexFormat.COLOR_RGBA,
                        VideoFrameCache.this.format.width, VideoFrameCache.this.format.height);
            }
            mSrcPin.onFormatChanged(VideoFrameCache.this.format);
        }

        @Override
        public void onFrameAvailable(final ImgTexFrame frame) {
            if (DEBUG) {
                Log.i(TAG, "VideoFrameCache.onFrameAvailable: Frame pts:" + frame.pts + " flags:"
                        + frame.flags + " " + frame.format.width + "x" + frame.format.height);
            }
            if (cacheMode) {
                // Flag bit 1, or the first frame when no segment exists yet, starts a new segment;
                // the previous one is marked complete.
                if ((frame.flags & 1) != 0
                        || currentSegment == null) {
                    //new segment
                    if (currentSegment != null) {
                        currentSegment.mIsComplete = true;
                    }
                    currentSegment = new CacheSegment();
                    // With two segments already queued, offer fails, so the oldest is polled, its
                    // textures unlocked, and the new segment queued in its place.
                    if (!segmentQueue.offer(currentSegment)) {
                        //pop the oldest segment when queue is full
                        CacheSegment segment = segmentQueue.poll();
                        removeSegment(segment);
                        segmentQueue.offer(currentSegment);
                    }
                    currentSegment.mCacheRanges.startPts = frame.pts;
                    cacheRanges.startPts = frame.pts;
                } else if ((frame.flags & 4) != 0) {
                    if (DEBUG) {
                        Log.i(TAG, "VideoFrameCache.onFrameAvailable: EOF");
                    }
                    currentSegment.mIsComplete = true;
                    currentSegment.mFrameBuffer.offerLast(frame);
                    if (segmentQueue.size() == 0) {
                        segmentQueue.offer(currentSegment);
                    }
                    return;
                } else if ((frame.flags & 0x20) != 0) {
                    currentSegment.mIsComplete = true;
                    if (segmentQueue.size() == CACHE_CAPACITY && !cachePrepared && currentSegment.mIsComplete) {
                        if (DEBUG) {
                            Log.i(TAG, "VideoFrameCache.onFrameAvailable: buffer full,seek ready");
                        }
                        cachePrepared = true;
                        notifyCacheInfo(INFO_CACHE_PREPARED, 0);
                    }
                    return;
                }
                // Closed before the render is queued so that block() waits for this frame's copy
                // rather than returning on an earlier open.
                frameReady.close();
                //render video frame to texture
                glRender.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        pendingFrame = renderToTexture(frame);
                        frameReady.open();
                    }
                });
                frameReady.block();
                if (DEBUG) {
                    Log.i(TAG, "VideoFrameCache.onFrameAvailable: Cached frame pts:" + pendingFrame.pts + " flags:"
                            + pendingFrame.flags + " " + pendingFrame.format.width + "x" + pendingFrame.format.height);
                }
                currentSegment.mFrameBuffer.offerFirst(pendingFrame);

                // The segment's end follows the latest arrival, while the overall end only grows
                // here.
                currentSegment.mCacheRanges.endPts = frame.pts;
                if (frame.pts > cacheRanges.endPts) {
                    cacheRanges.endPts = frame.pts;
                }

                // While a seek is pending, the first cached frame within SEEK_TOLERANCE_PTS of the
                // target becomes the result: a target of 1000 accepts a frame at 1050 and snaps
                // seekPts to 1050. Older segments are trimmed and a new frame built from its
                // format, texture, matrix and pts is sent downstream under an extra lock, leaving
                // the cached frame in place.
                if (seekPending && isWithinSeekTolerance(VideoFrameCache.this.seekPts, pendingFrame.pts)) {
                    seekPending = false;
                    VideoFrameCache.this.seekPts = pendingFrame.pts;
                    // trim all segment cache earlier than current segment
                    VideoFrameCache.this.currentSegment.mIsComplete = true;
                    trimSegmentsToSeek();
                    glRender.getFboManager().lock(pendingFrame.textureId);
                    mSrcPin.onFrameAvailable(new ImgTexFrame(pendingFrame.format,
                            pendingFrame.textureId, pendingFrame.texMatrix, pendingFrame.pts));
                }
            } else {
                //cache not used, pass frame through
                if (seekPending) {
                    // Drops frames until one with flag bit 1 and pts no more than
                    // SEEK_TOLERANCE_PTS past the target arrives: with target 1000, a flagged
                    // frame at 1050 clears the seek and passes, while one at 1100 or any unflagged
                    // frame is dropped.
                    if ((frame.flags & 1) != 0
                            && !(frame.pts > seekPts + SEEK_TOLERANCE_PTS)) {
                        seekPending = false;
                    } else {
                        return;
                    }
                }
                mSrcPin.onFrameAvailable(frame);
            }
        }

        @Override
        public void onDisconnect(boolean recursive) {
            super.onDisconnect(recursive);
            if (DEBUG) {
                Log.i(TAG, "VideoFrameCache.OnDisconnect");
            }
            // A recursive disconnect is passed on down the chain.
            if (recursive) {
                mSrcPin.disconnect(true);
            }
        }
    }

    /**
     * Sends at most one cached frame downstream per call; outside cache mode nothing happens.
     */
    public void getVideoFrame() {
        if (cacheMode) {
            if (DEBUG) {
                Log.d(TAG, "getVideoFrame enter");
            }
            deliverNextFrame();
            if (DEBUG) {
                Log.d(TAG, "getVideoFrame leave");
            }
        }
    }

    public void setCacheListener(CacheListener listener) {
        cacheListener = listener;
    }

    public boolean isCachePrepared() {
        return cachePrepared;
    }

    public boolean isCacheFull() {
        return segmentQueue.size() == CACHE_CAPACITY;
    }

    /**
     * Returns the live object that the cache keeps updating, not a snapshot.
     */
    public CacheRange getCacheRanges() {
        return cacheRanges;
    }

    /**
     * Used in both modes: pass-through waits for a flagged frame near seekTime, and cache mode
     * matches incoming cached frames against it. In cache mode the target is first capped at
     * firstFramePts.
     */
    public void setSeekStatus(long seekTime) {
        if (cacheMode) {
            if (seekTime > firstFramePts) {
                seekTime = firstFramePts;
            }
        }
        seekPending = true;
        seekPts = seekTime;
    }

    /**
     * Looks only among frames already cached; a no-op outside cache mode.
     */
    public void seekTo(long pts) {
        if (cacheMode) {
            seekToFrame(pts);
        }
    }

    /**
     * Read by onFormatChanged to pick the downstream format, so set it before the format arrives
     * when cached frames must be RGBA.
     */
    public void setCacheMode(boolean enabled) {
        if (DEBUG) {
            Log.i(TAG, "setCacheMode:" + enabled);
        }
        cacheMode = enabled;
    }

    /**
     * Releases every cached texture and clears preparation and any pending seek; the frames of
     * currentSegment are released even if it is no longer queued.
     */
    public void reset() {
        if (DEBUG) {
            Log.i(TAG, "reset");
        }
        ImgTexFrame frame;
        CacheSegment segment;
        lastRequestPts = 0;
        cachePrepared = false;
        seekPts = NO_PTS;

        if (currentSegment != null) {
            while ((frame = currentSegment.mFrameBuffer.pollFirst()) != null) {
                glRender.getFboManager().unlock(frame.textureId);
            }
            currentSegment.mIsComplete = false;
        }

        while ((segment = segmentQueue.poll()) != null) {
            removeSegment(segment);
        }
    }

    public void stop() {
        if (DEBUG) {
            Log.i(TAG, "stop");
        }

        cachePrepared = false;

        if (programReady) {
            programReady = false;
            // The program id is captured and deleted on the GL thread, where its context is
            // current; with programReady false, renderToTexture builds a new one.
            final int oldProgram = program;
            glRender.queueEvent(new Runnable() {
                @Override
                public void run() {
                    GLES20.glDeleteProgram(oldProgram);
                }
            });
        }

        if (cacheMode) {
            CacheSegment segment;
            while ((segment = segmentQueue.poll()) != null) {
                ImgTexFrame frame;
                while ((frame = segment.mFrameBuffer.pollFirst()) != null) {
                    // EOF frames were never copied into a texture of their own, so they are not
                    // unlocked.
                    if ((frame.flags & 4) == 0) {
                        glRender.getFboManager().unlock(frame.textureId);
                    }
                }
            }
        }
    }

    /**
     * Runs before each delivery and consumes a pending seekPts once. From the newest frame of the
     * head segment it unlocks and drops frames later than the target until one at or before it:
     * with frames 300, 266, 233, 200 and target 240, 300 and 266 go and endPts becomes 233. An
     * emptied segment is removed, and more data is requested when fewer than two segments remain.
     */
    private void trimFramesBeforeSeek() {
        long seekPts = this.seekPts;
        if (seekPts == NO_PTS) {
            return;
        }
        this.seekPts = NO_PTS;
        CacheSegment segment = segmentQueue.peek();
        while (segment != null && segment.mFrameBuffer.size() > 0) {
            ImgTexFrame frame = segment.mFrameBuffer.peek();
            if (seekPts >= frame.pts) {
                if (DEBUG) {
                    Log.i(TAG, "OnProcessed f1:" + frame.pts + " f2:" + seekPts);
                }
                cacheRanges.endPts = frame.pts;
                break;
            }
            glRender.getFboManager().unlock(frame.textureId);
            segment.mFrameBuffer.removeFirst();
        }
        if (segment != null && segment.mFrameBuffer.size() == 0) {
            segmentQueue.remove(segment);
        }
        if (segmentQueue.size() < CACHE_CAPACITY) {
            if (cacheRanges.startPts != lastRequestPts) {
                lastRequestPts = cacheRanges.startPts;
                notifyCacheInfo(INFO_CACHE_REQUEST_GOP, lastRequestPts);
            }
        }
    }

    /**
     * Removes head segments until one has frames and a range holding seekPts: with head 1000..1500
     * and next 500..990, a target of 700 removes the first. If none holds it, the queue empties.
     * seekPts stays set, so the next deliverNextFrame also trims frames later than it.
     */
    private void trimSegmentsToSeek() {
        long seekPts = this.seekPts;
        if (seekPts == NO_PTS) {
            return;
        }
        while (segmentQueue.size() > 0) {
            CacheSegment segment = segmentQueue.peek();
            if (segment.mFrameBuffer.size() > 0 && seekPts >= segment.mCacheRanges.startPts
                    && seekPts <= segment.mCacheRanges.endPts) {
                cacheRanges.endPts = segment.mCacheRanges.endPts;
                break;
            }
            if (DEBUG) {
                Log.i(TAG, "trimSegmentsToSeek: remove segment:"
                        + segment.mCacheRanges.startPts + "->" + segment.mCacheRanges.endPts);
            }
            removeSegment(segment);
        }
        // With one segment left, the overall end is that segment's end.
        if (segmentQueue.size() == 1) {
            cacheRanges.endPts = segmentQueue.peek().mCacheRanges.endPts;
        }

        if (segmentQueue.size() < CACHE_CAPACITY) {
            if (cacheRanges.startPts != lastRequestPts) {
                lastRequestPts = cacheRanges.startPts;
                notifyCacheInfo(INFO_CACHE_REQUEST_GOP, lastRequestPts);
            }
        }
    }

    /**
     * Delivery needs a prepared cache and a complete head segment; otherwise the call returns
     * after trimming. Frames leave from the head of the deque, so each segment goes out newest
     * first. The forwarded frame carries the lock taken in renderToTexture; the cache does not
     * unlock it.
     */
    private void deliverNextFrame() {
        CacheSegment segment;
        ImgTexFrame frame;

        trimFramesBeforeSeek();

        if (!cachePrepared) {
            return;
        }
        segment = segmentQueue.peek();
        if (segment == null || !segment.mIsComplete) {
            return;
        }
        if ((frame = segment.mFrameBuffer.pollFirst()) != null) {
            if (firstFramePts == NO_PTS) {
                firstFramePts = frame.pts;
            }
            // The EOF frame is forwarded and the method returns before the empty-segment check.
            if ((frame.flags & 4) != 0) {
                if (DEBUG) {
                    Log.i(TAG, "deliverNextFrame: EOF");
                }
                mSrcPin.onFrameAvailable(frame);
                return;
            } else {
                cacheRanges.endPts = frame.pts;
            }

            if (DEBUG) {
                Log.d(TAG, "deliver frame to onProcessed:" + frame.pts);
            }
            mSrcPin.onFrameAvailable(frame);
            // A drained segment is removed, and the next one is requested from
            // cacheRanges.startPts unless that pts is 0 or less or was the last one requested.
            if (segment.mFrameBuffer.size() == 0) {
                if (DEBUG) {
                    Log.i(TAG, "deliverNextFrame: remove segment:"
                            + segment.mCacheRanges.startPts + "->" + segment.mCacheRanges.endPts);
                }
                if (cacheRanges.startPts > 0
                        && cacheRanges.startPts != lastRequestPts) {
                    lastRequestPts = cacheRanges.startPts;
                    notifyCacheInfo(INFO_CACHE_REQUEST_GOP, lastRequestPts);
                }
                segmentQueue.remove(segment);
            }
        }
    }

    /**
     * A segment is searched if pts lies between its startPts minus SEEK_TOLERANCE_PTS and its
     * endPts. Frames are newest first, so the first one at or before pts is the closest: with 200,
     * 166, 133 and pts 180, 166 is sent. If pts lies only in the tolerance below startPts, no
     * frame matches and the search moves to the next segment. At most one frame is sent, as a
     * locked copy, and older segments are then trimmed.
     */
    private void seekToFrame(long pts) {
        outter:
        for (CacheSegment segment : segmentQueue) {
            if (DEBUG) {
                Log.i(TAG, "seekToFrame: seek range:"
                        + segment.mCacheRanges.startPts + "->" + segment.mCacheRanges.endPts);
            }
            if (pts < segment.mCacheRanges.startPts - SEEK_TOLERANCE_PTS
                    || pts > segment.mCacheRanges.endPts) {
                continue;
            }
            for (ImgTexFrame frame : segment.mFrameBuffer) {
                if (pts >= frame.pts) {
                    seekPts = frame.pts;
                    Log.d(TAG, "run: seek send video frame:" + frame.pts);
                    glRender.getFboManager().lock(frame.textureId);
                    mSrcPin.onFrameAvailable(new ImgTexFrame(frame.format,
                            frame.textureId, frame.texMatrix, frame.pts));
                    // trim all segment cache earlier than current segment
                    trimSegmentsToSeek();
                    if (DEBUG) {
                        Log.i(TAG, "seekToFrame: send video frame:" + frame.pts +
                                " request count:" + segmentQueue.size());
                    }
                    if (segmentQueue.size() < CACHE_CAPACITY) {
                        if (cacheRanges.startPts > 0
                                && cacheRanges.startPts != lastRequestPts) {
                            lastRequestPts = cacheRanges.startPts;
                            notifyCacheInfo(INFO_CACHE_REQUEST_GOP, lastRequestPts);
                        }
                    }
                    break outter;
                }
            }
        }
    }

    /**
     * Runs on the GL thread. It draws the frame's external OES texture through its texMatrix into
     * a newly locked texture sized from format, so the output frame needs no matrix and carries
     * null.
     */
    private ImgTexFrame renderToTexture(ImgTexFrame frame) {
        int newTextureId, fboId;
        ImgTexFrame target;

        FboManager fboManager = glRender.getFboManager();
        float texMatrix[] = frame.texMatrix;
        int texId = frame.textureId;

        // format is the RGBA format set in onFormatChanged for cache mode.
        newTextureId = fboManager.getTextureAndLock(format.width, format.height);

        fboId = fboManager.getFramebuffer(newTextureId);
        // save current viewport
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);
        // set the new viewport
        GLES20.glViewport(0, 0, format.width, format.height);

        // bind to fbo
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        if (DEBUG) {
            Log.i(TAG, "VideoFrameCache.renderToTexture:"
                    + frame.format.width + "x" + frame.format.height + "->" + format.width + "x" + format.height);
        }

        // Built on the first render and again after stop; a failed build throws
        // GLProgramLoadException.
        if (!programReady) {
            program = GlUtil.createProgram(vertexShader, fragmentShader);
            if (DEBUG) {
                Log.i(TAG, "Create program, size:" + format.width + "x" + format.height);
            }
            if (program == 0) {
                Log.e(TAG, "Created program " + program + " failed");
                throw new GLProgramLoadException("Unable to create program");
            }
            positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
            GlUtil.checkLocation(positionLocation, "aPosition");
            texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
            GlUtil.checkLocation(texCoordLocation, "aTextureCoord");
            texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");
            GlUtil.checkLocation(texMatrixLocation, "uTexMatrix");
            GLES20.glUseProgram(program);
            GlUtil.checkGlError("glUseProgram");
            programReady = true;
        } else {
            GLES20.glUseProgram(program);
            GlUtil.checkGlError("glUseProgram");
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, texId);
        GlUtil.checkGlError("glBindTexture");

        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(positionLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        // Stride 8 is two floats of four bytes per vertex; the four vertices drawn as a triangle
        // strip cover the target.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8,
                TexTransformUtil.getVertexCoordsBuf());
        GlUtil.checkGlError("glVertexAttribPointer");

        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 8,
                TexTransformUtil.getTexCoordsBuf());
        GlUtil.checkGlError("glVertexAttribPointer");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GlUtil.checkGlError("glDrawArrays");

        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);

        // unbind fbo and restore viewport
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);

        // glFinish blocks until the draw completes, so the texture holds the image before the
        // frame goes back to the waiting thread.
        GLES20.glFinish();

        // create a new ImgTexFrame as output
        target = new ImgTexFrame(format, newTextureId, null, frame.pts);

        return target;
    }

    /**
     * Null is ignored, so it can take the result of polling an empty queue; each frame's texture
     * is unlocked before the segment leaves the queue.
     */
    private void removeSegment(CacheSegment segment) {
        if (segment == null) {
            return;
        }
        ImgTexFrame frame;
        while ((frame = segment.mFrameBuffer.peek()) != null) {
            glRender.getFboManager().unlock(frame.textureId);
            segment.mFrameBuffer.remove(frame);
        }
        segmentQueue.remove(segment);
    }

    /**
     * Calls the listener on the calling thread; with no listener the info is dropped.
     */
    private void notifyCacheInfo(int what, long extra) {
        if (cacheListener != null) {
            cacheListener.onInfo(what, extra);
        }
    }

    /**
     * True when pts is within SEEK_TOLERANCE_PTS of refPts either way: with refPts 1000, both 934
     * and 1066 pass, while 1067 fails.
     */
    private boolean isWithinSeekTolerance(long pts, long refPts) {
        return pts >= refPts - SEEK_TOLERANCE_PTS
                && pts <= refPts + SEEK_TOLERANCE_PTS;
    }
}
