// Stand-in for CameraTouchHelper of the Kingsoft streamer SDK (not served), which turns touches on
// the preview into focus and zoom. With no camera device here, touches are left to the view.
package com.ksyun.media.streamer.capture.camera;

import android.view.MotionEvent;
import android.view.View;

import com.ksyun.media.streamer.capture.CameraCapture;

public class CameraTouchHelper implements View.OnTouchListener {
    private CameraCapture cameraCapture;

    public void setCameraCapture(CameraCapture cameraCapture) {
        this.cameraCapture = cameraCapture;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
