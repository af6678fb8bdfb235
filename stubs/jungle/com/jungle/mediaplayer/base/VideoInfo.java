// Stand-in for VideoInfo of the jungle-mediaplayer library (not served): the video to play.
package com.jungle.mediaplayer.base;

public class VideoInfo {
    private final String url;

    public VideoInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
