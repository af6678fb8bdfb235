/*
 * Runs a camera screen that takes a photo or records a short video and returns the resulting file
 * path as the activity result. A tap starts a recording that is stopped after minDuration and
 * flagged as a photo, while holding the record button records until release. When onInfo reports a
 * finished recording, a photo-flagged clip becomes a still on a background thread. A long enough
 * clip switches to looping preview with confirm and cancel buttons, and a too-short clip is
 * deleted. The previewing flag decides whether lifecycle callbacks drive the player or the camera.
 */
package com.st.videohelper.ui;

import com.st.videohelper.helper.ImmersiveHelper;
import com.st.videohelper.helper.MediaHelper;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ksyun.media.shortvideo.kit.KSYRecordKit;
import com.ksyun.media.shortvideo.utils.FileUtils;
import com.ksyun.media.streamer.capture.camera.CameraTouchHelper;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.st.videohelper.R;
import com.st.videohelper.view.MyVideoView;
import com.st.videohelper.view.RecordedButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MakeVideoActivity extends AppCompatActivity implements View.OnClickListener, RecordedButton.RecordButtonListener, KSYStreamer.OnInfoListener {
    RelativeLayout recordLayout;
    GLSurfaceView cameraView;
    RecordedButton recordButton;
    RelativeLayout previewLayout;
    MyVideoView videoView;
    Button sureButton;
    Button cancelButton;
    TextView hintView;
    View titleLeftButton;
    ImageView titleRightButton;
    View rootLayout;

    private boolean recording;
    private boolean previewing;
    /**
     * The record button's progress, captured on release in onRecordEnd; onInfo compares it
     * directly with minDuration to judge whether the clip is long enough.
     */
    private float progress;
    /**
     * Used both as the delay before a tap's recording is stopped and as the threshold that a held
     * recording's progress must exceed.
     */
    private final long minDuration = 950;
    private KSYRecordKit recordKit;
    private String videoPath;
    /**
     * Set just before a tap's recording is stopped, so that the next finish report is handled as a
     * photo rather than a video.
     */
    private boolean photoPending;
    private Disposable subscription;
    private boolean onlyPhoto;

    private void processPhoto(final String originPath) {
        // The clip path moves to an io thread, where the photo path comes from
        // MediaHelper.extractPhoto and the clip file is deleted. The photo path is then delivered
        // on the main thread to finish the activity; errors only show a toast. The Disposable is
        // kept so onDestroy can cancel pending work.
        subscription = Observable.just(originPath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Exception {
                        Thread.sleep(50);
                        String photoPath = MediaHelper.extractPhoto(MakeVideoActivity.this, path);
                        FileUtils.deleteFile(path);
                        return photoPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String resultPath) throws Exception {
                        finishWithResult(resultPath, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(MakeVideoActivity.this, "拍照时出错，请重新拍照！", Toast.LENGTH_SHORT).show();
                        throwable.printStackTrace();
                    }
                });
    }

    private void pauseCamera() {
        // Ends any running recording before the preview stops; stopRecording does nothing when
        // nothing is recording.
        stopRecording();
        recordKit.stopCameraPreview();
        recordKit.onPause();
    }

    private void setupRecordKit() {
        recordKit = new KSYRecordKit(this);
        recordKit.setPreviewFps(60);
        recordKit.setTargetFps(60);
        recordKit.setVideoKBitrate(8000);
        recordKit.setAudioKBitrate(48);
        recordKit.setPreviewResolution(3);
        recordKit.setTargetResolution(3);
        recordKit.setVideoCodecId(1);
        recordKit.setEncodeMethod(2);
        recordKit.setVideoEncodeProfile(1);
        recordKit.setRotateDegrees(0);
        recordKit.setEnableRepeatLastFrame(false);
        recordKit.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        recordKit.setFrontCameraMirror(true);
        recordKit.setDisplayPreview(cameraView);
        recordKit.setOnInfoListener(this);
        CameraTouchHelper cameraTouchHelper = new CameraTouchHelper();
        cameraTouchHelper.setCameraCapture(recordKit.getCameraCapture());
        cameraView.setOnTouchListener(cameraTouchHelper);
    }

    private void findView() {
        recordLayout = findViewById(R.id.record_layout);
        cameraView = findViewById(R.id.camera_record);
        recordButton = findViewById(R.id.rb_start);
        previewLayout = findViewById(R.id.preview_layout);
        videoView = findViewById(R.id.vv_play);
        sureButton = findViewById(R.id.sure_btn);
        cancelButton = findViewById(R.id.cancel_btn);
        hintView = findViewById(R.id.hintView);
        titleLeftButton = findViewById(R.id.title_left_btn);
        titleRightButton = findViewById(R.id.title_right_btn);
        rootLayout = findViewById(R.id.root_layout);
    }

    private void releaseRecordKit() {
        // recordKit is nulled afterwards, so a later call skips the pause and release.
        if (recordKit != null) {
            pauseCamera();
            recordKit.release();
        }
        recordKit = null;
    }

    private void startCamera() {
        recordKit.startCameraPreview();
        recordKit.onResume();
    }

    private void startPlayback() {
        videoView.setVideoPath(videoPath);
        // The listener covers a player that is not ready yet, and the isPrepared branch starts at
        // once when it already is, so the clip loops in both cases.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                videoView.startPlay();
            }
        });
        if (videoView.isPrepared()) {
            videoView.setLooping(true);
            videoView.startPlay();
        }
        previewing = true;
    }

    private void startRecording() {
        // Each recording gets a new path; videoPath keeps it for onInfo, playback, deletion and
        // the result.
        String inPath = MediaHelper.createVideoPath(this);
        videoPath = inPath;
        recordKit.startRecord(inPath);
        recording = true;
        titleRightButton.setVisibility(View.GONE);
        titleLeftButton.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
    }

    private void stopRecording() {
        // The flag makes repeated calls harmless, which matters because both the delayed tap
        // callback and pauseCamera may call this.
        if (recording) {
            recording = false;
            recordKit.stopRecord();
            titleRightButton.setVisibility(View.VISIBLE);
            titleLeftButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecordStart() {
        startRecording();
    }

    public void finishWithResult(String path, boolean isVideo) {
        Intent intent = new Intent();
        // The caller reads media_type (true for video, false for photo) and the path under the key
        // mediaPth.
        intent.putExtra("media_type", isVideo);
        intent.putExtra("mediaPth", path);
        setResult(RESULT_OK, intent);

        finish();
    }

    public void setupViews() {
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        recordButton.setOnGestureListener(this);
        recordButton.setOnlyTakePhoto(onlyPhoto);
        hintView.setText(onlyPhoto ? "轻触拍照" : "轻触拍照，按住摄像");
        titleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordKit.switchCamera();
            }
        });

        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Recorder setup needs cameraView from findView; the preview itself is started later by
        // onResume.
        setupRecordKit();
        previewing = false;
    }

    @Override
    public void onClick() {
        Toast.makeText(this, "拍照中...", Toast.LENGTH_SHORT).show();
        startRecording();
        // After minDuration the recording is stopped and flagged as a photo, unless it has already
        // stopped.
        recordButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recording) {
                    photoPending = true;
                    stopRecording();
                }
            }
        }, minDuration);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_video_layout);
        // onlyPhoto must be read before setupViews, which passes it to the record button and uses
        // it to pick the hint text.
        onlyPhoto = getIntent().getBooleanExtra("onlyPhoto", false);
        findView();

        ImmersiveHelper.setup(getWindow(), rootLayout);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.releasePlayer();
        releaseRecordKit();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void onInfo(int what, int arg1, int arg2) {
        // Only the report with what equal to 2 and both arguments 0 is acted on; all other reports
        // are ignored.
        if (what == 2 && arg1 == 0 && arg2 == 0) {
            // Checked first, so a tap's clip becomes a photo whatever value progress still holds
            // from an earlier hold.
            if (photoPending) {
                photoPending = false;
                processPhoto(videoPath);
            } else if (progress > minDuration) {
                previewLayout.setVisibility(View.VISIBLE);
                startPlayback();
                // The camera is paused only after playback starts, and previewing is now true, so
                // onPause and onResume drive the player instead.
                pauseCamera();
                recordLayout.setVisibility(View.GONE);
                titleRightButton.setVisibility(View.GONE);
                titleLeftButton.setVisibility(View.GONE);

            } else {
                Toast.makeText(this, "录制时间太短，请重新录制！", Toast.LENGTH_SHORT).show();
                FileUtils.deleteFile(videoPath);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // previewing picks whether the player or the camera is paused here and restarted in
        // onResume.
        if (previewing) {
            videoView.pausePlay();
        } else {
            pauseCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (previewing) {
            videoView.startPlay();
        } else {
            startCamera();
        }
    }

    @Override
    public void onRecordEnd() {
        // Progress is read before stopping, so onInfo sees this hold's value.
        progress = recordButton.getProgress();
        stopRecording();
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            // Cancel discards the clip: playback stops, the camera restarts, the layouts swap back
            // and the file is deleted.
            videoView.stopPlay();
            startCamera();
            previewLayout.setVisibility(View.GONE);
            recordLayout.setVisibility(View.VISIBLE);
            titleRightButton.setVisibility(View.VISIBLE);
            titleLeftButton.setVisibility(View.VISIBLE);
            previewing = false;
            FileUtils.deleteFile(videoPath);
        } else if (view == sureButton) {
            finishWithResult(videoPath, true);
        }
    }
}
