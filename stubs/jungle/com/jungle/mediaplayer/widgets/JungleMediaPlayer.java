// Stand-in for JungleMediaPlayer of the jungle-mediaplayer library (not served): a plain player view
// that plays the given video with Android's VideoView and logs what it is given. It has no title
// bar, so onTitleBackClicked is never called.
package com.jungle.mediaplayer.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.jungle.mediaplayer.base.VideoInfo;
import com.jungle.mediaplayer.widgets.control.PlayerBottomControl;

public class JungleMediaPlayer extends FrameLayout {
    private static final String TAG = "JungleMediaPlayer";

    private final VideoView videoView;
    private final PlayerBottomControl bottomBar;
    private SimpleJungleMediaPlayerListener listener;
    private boolean fullscreen;

    public JungleMediaPlayer(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        bottomBar = new PlayerBottomControl(context, videoView);
        addView(bottomBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onPlayComplete();
                }
            }
        });
    }

    public void setAutoReloadWhenError(boolean autoReload) {
        Log.d(TAG, "auto reload when error " + autoReload);
    }

    public void setAutoResume(boolean autoResume) {
        Log.d(TAG, "auto resume " + autoResume);
    }

    public void setPlayerListener(SimpleJungleMediaPlayerListener listener) {
        this.listener = listener;
    }

    public PlayerBottomControl getBottomBar() {
        return bottomBar;
    }

    public void play(VideoInfo videoInfo) {
        Log.i(TAG, "play " + videoInfo.getUrl());
        videoView.setVideoPath(videoInfo.getUrl());
        videoView.start();
    }

    public void resume() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void seekTo(int millis) {
        videoView.seekTo(millis);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void switchFullScreen(boolean fullscreen) {
        // Only records the flag and changes neither the view nor the window, while the library's
        // player switches itself to full screen.
        this.fullscreen = fullscreen;
    }

    public void destroy() {
        videoView.stopPlayback();
    }
}
