// Stand-in for PlayerBottomControl of the jungle-mediaplayer library (not served): a bar that shows
// the play position in seconds when asked to update.
package com.jungle.mediaplayer.widgets.control;

import android.content.Context;
import android.widget.TextView;
import android.widget.VideoView;

public class PlayerBottomControl extends TextView {
    private final VideoView videoView;

    public PlayerBottomControl(Context context, VideoView videoView) {
        super(context);
        this.videoView = videoView;
    }

    private void updateProgress() {
        setText(videoView.getCurrentPosition() / 1000 + " / " + videoView.getDuration() / 1000);
    }
}
