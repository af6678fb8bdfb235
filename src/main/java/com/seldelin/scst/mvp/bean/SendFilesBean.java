/*
 * Carries a list of picture Strings and a single video String, each with a plain getter and
 * setter; getPicture returns the stored list itself, not a copy.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class SendFilesBean implements Serializable {
    private List<String> picture;
    private String video;

    public List<String> getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
