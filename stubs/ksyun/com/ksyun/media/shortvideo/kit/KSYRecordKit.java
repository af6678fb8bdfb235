// Stand-in for KSYRecordKit of the Kingsoft short-video SDK (not served): camera, microphone and MP4
// recorder. They are devices: nothing is captured or written here. The kit logs what it is given,
// and stopping a recording reports "file record stopped" (what 2) to the info listener on the main
// thread, as the SDK does.
package com.ksyun.media.shortvideo.kit;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ksyun.media.streamer.capture.CameraCapture;
import com.ksyun.media.streamer.kit.KSYStreamer;

/**
 * startRecord stores the path, and stopRecord posts the stop report just once per start, because
 * it clears that path and returns early while it is null. release removes any report still queued
 * on the main handler and drops the listener. switchCamera flips the kept facing between back and
 * front.
 */
public class KSYRecordKit {
    private static final String TAG = "KSYRecordKit";
    private static final int INFO_FILE_RECORD_STOPPED = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CameraCapture cameraCapture = new CameraCapture();
    private KSYStreamer.OnInfoListener infoListener;
    private int cameraFacing;
    private String recordPath;

    public KSYRecordKit(Context context) {
    }

    public void setPreviewFps(float fps) {
        Log.d(TAG, "preview fps " + fps);
    }

    public void setTargetFps(float fps) {
        Log.d(TAG, "target fps " + fps);
    }

    public void setVideoKBitrate(int kBitrate) {
        Log.d(TAG, "video kbit/s " + kBitrate);
    }

    public void setAudioKBitrate(int kBitrate) {
        Log.d(TAG, "audio kbit/s " + kBitrate);
    }

    public void setPreviewResolution(int resolution) {
        Log.d(TAG, "preview resolution " + resolution);
    }

    public void setTargetResolution(int resolution) {
        Log.d(TAG, "target resolution " + resolution);
    }

    public void setVideoCodecId(int codecId) {
        Log.d(TAG, "video codec " + codecId);
    }

    public void setEncodeMethod(int method) {
        Log.d(TAG, "encode method " + method);
    }

    public void setVideoEncodeProfile(int profile) {
        Log.d(TAG, "encode profile " + profile);
    }

    public void setRotateDegrees(int degrees) {
        Log.d(TAG, "rotate " + degrees);
    }

    public void setEnableRepeatLastFrame(boolean enable) {
        Log.d(TAG, "repeat last frame " + enable);
    }

    public void setCameraFacing(int facing) {
        cameraFacing = facing;
        Log.d(TAG, "camera facing " + facing);
    }

    public void setFrontCameraMirror(boolean mirror) {
        Log.d(TAG, "front camera mirror " + mirror);
    }

    public void setDisplayPreview(GLSurfaceView view) {
        Log.d(TAG, "preview view " + view);
    }

    public void setOnInfoListener(KSYStreamer.OnInfoListener listener) {
        infoListener = listener;
    }

    public CameraCapture getCameraCapture() {
        return cameraCapture;
    }

    public void switchCamera() {
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Log.i(TAG, "camera facing " + cameraFacing);
    }

    public void startCameraPreview() {
        Log.i(TAG, "start camera preview, facing " + cameraFacing);
    }

    public void stopCameraPreview() {
        Log.i(TAG, "stop camera preview");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void startRecord(String path) {
        recordPath = path;
        Log.i(TAG, "start record to " + path);
    }

    public void stopRecord() {
        if (recordPath == null) {
            return;
        }
        Log.i(TAG, "stop record " + recordPath);
        recordPath = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onInfo(INFO_FILE_RECORD_STOPPED, 0, 0);
                }
            }
        });
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        infoListener = null;
    }
}
