/*
 * Registers its own prepared listener with VideoView once, keeps the caller's listener aside, and
 * calls it only after storing the prepared player and applying looping. player is cleared when a
 * new path is set or playback stops, so isPrepared and setLooping act only on the current clip's
 * player.
 */
package com.st.videohelper.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that remembers its prepared player, so looping can be set before or after preparing.
 */
public class MyVideoView extends VideoView {
    private MediaPlayer player;
    private boolean looping;
    private MediaPlayer.OnPreparedListener preparedListener;

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Stored first, so setLooping and isPrepared called from the caller's listener see
                // the player.
                player = mp;
                mp.setLooping(looping);
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // Not passed to super, so the internal listener above stays the one VideoView calls.
        preparedListener = listener;
    }

    @Override
    public void setVideoPath(String path) {
        player = null;
        super.setVideoPath(path);
    }

    public boolean isPrepared() {
        return player != null;
    }

    public void setLooping(boolean looping) {
        // Kept for the next prepare when no player is ready yet.
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void startPlay() {
        start();
    }

    public void pausePlay() {
        pause();
    }

    public void stopPlay() {
        player = null;
        stopPlayback();
    }

    public void releasePlayer() {
        stopPlay();
    }
}
