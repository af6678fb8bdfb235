/*
 * The delayed startRecord task, the touch handler and getProgress share recording, recordStart and
 * progress. A press posts startRecord after the system long-press timeout, and a release or cancel
 * removes it, so a short press never records. The paint colour shows the state: red while
 * recording, white otherwise.
 */
package com.st.videohelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Round shutter button: a tap reports onClick; holding it (unless only photos are taken) records,
 * from onRecordStart until the finger lifts (onRecordEnd). getProgress is the held time in ms.
 */
public class RecordedButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecordButtonListener listener;
    private boolean onlyTakePhoto;
    private boolean recording;
    private long recordStart;
    private float progress;

    private final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            recording = true;
            // The clock starts when recording starts, after the long-press delay, not when the
            // finger went down.
            recordStart = SystemClock.uptimeMillis();
            progress = 0;
            paint.setColor(Color.RED);
            invalidate();
            if (listener != null) {
                listener.onRecordStart();
            }
        }
    };

    public interface RecordButtonListener {
        void onRecordStart();

        void onRecordEnd();

        void onClick();
    }

    public RecordedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setOnGestureListener(RecordButtonListener listener) {
        this.listener = listener;
    }

    public void setOnlyTakePhoto(boolean onlyTakePhoto) {
        this.onlyTakePhoto = onlyTakePhoto;
    }

    /**
     * While recording this is the time since recordStart; afterwards it is the value frozen at
     * release, and 0 before any recording. Recording from uptime 10000 and lifting at 12500 gives
     * 2500.
     */
    public float getProgress() {
        return recording ? SystemClock.uptimeMillis() - recordStart : progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!onlyTakePhoto) {
                    // With onlyTakePhoto nothing is posted, so every release counts as a tap.
                    postDelayed(startRecord, ViewConfiguration.getLongPressTimeout());
                }
                // Returning true for ACTION_DOWN keeps the later move, up and cancel events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecord);
                if (recording) {
                    // Read before recording is cleared, while getProgress still gives the live
                    // time.
                    progress = getProgress();
                    recording = false;
                    paint.setColor(Color.WHITE);
                    invalidate();
                    if (listener != null) {
                        listener.onRecordEnd();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is centred and as large as the shorter side allows.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
