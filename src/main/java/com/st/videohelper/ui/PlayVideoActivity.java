package com.st.videohelper.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.jungle.mediaplayer.base.VideoInfo;
import com.jungle.mediaplayer.widgets.JungleMediaPlayer;
import com.jungle.mediaplayer.widgets.SimpleJungleMediaPlayerListener;
import com.jungle.mediaplayer.widgets.control.PlayerBottomControl;

import java.lang.reflect.Method;

/**
 * Full-screen player for a single file path passed in the "path" extra.
 */
public class PlayVideoActivity extends AppCompatActivity {
    private JungleMediaPlayer player;

    private void setupPlayer() {
        player.setAutoReloadWhenError(true);
        player.setAutoResume(true);
        // Title back goes to onBackPressed; completion restarts the file from the beginning.
        player.setPlayerListener(new SimpleJungleMediaPlayerListener() {
            @Override
            public void onTitleBackClicked() {
                PlayVideoActivity.this.onBackPressed();
            }

            @Override
            public void onPlayComplete() {
                PlayVideoActivity.this.restartPlayback();
            }
        });
    }

    public static void start(Context context, String filePath) {
        // A null or empty path starts nothing.
        if (TextUtils.isEmpty(filePath)) return;
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("path", filePath);
        context.startActivity(intent);
    }

    /**
     * Seeks to 0 before resume(), then forces the bottom bar to redraw its progress. Reflection
     * failures are printed and ignored, so the restart still happens.
     */
    private void restartPlayback() {
        player.seekTo(0);
        player.resume();
        try {
            // the bottom bar only exposes its progress refresh as a private method
            PlayerBottomControl bottomControl = player.getBottomBar();
            Method method = bottomControl.getClass().getDeclaredMethod("updateProgress");
            method.setAccessible(true);
            method.invoke(bottomControl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // While full screen, back leaves full screen; only otherwise does the activity handle
        // it.
        if (player.isFullscreen()) {
            player.switchFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(filePath)) {
            // finish() in onCreate skips onResume and goes straight to onDestroy with player still
            // null.
            finish();
            return;
        }
        player = new JungleMediaPlayer(this);
        setContentView(player);
        setupPlayer();

        VideoInfo videoInfo = new VideoInfo(filePath);
        player.play(videoInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is null when onCreate finished early on an empty path.
        if (player != null) {
            player.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

}
