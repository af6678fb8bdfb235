// Stand-in for SimpleJungleMediaPlayerListener of the jungle-mediaplayer library (not served): player
// callbacks with empty defaults.
package com.jungle.mediaplayer.widgets;

public class SimpleJungleMediaPlayerListener {

    public void onTitleBackClicked() {
    }

    public void onPlayComplete() {
    }
}
