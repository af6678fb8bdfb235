// Stand-in for KSYMVAVInfo of the Kingsoft short-video SDK (not served): a movie or music file of an MV.
package com.ksyun.media.shortvideo.mv;

public class KSYMVAVInfo {
    public String path;
    public boolean loop;

    public KSYMVAVInfo(String path, boolean loop) {
        this.path = path;
        this.loop = loop;
    }
}
