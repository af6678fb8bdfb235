/*
 * Holds one message's read and reply flags, its text, an image URL and a long time value, each
 * behind a getter and setter; unset flags are false and temp is 0.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class SuggestionBean implements Serializable {
    private boolean unRead;
    private boolean isReply;
    private String content;
    private String imgUrl;
    /**
     *此条回复的时间戳
     */
    private long temp;
    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    public boolean isReply() {
        return isReply;
    }

    /**
     * The field isReply is assigned from the parameter reply without this, since their names
     * differ; its getter is isReply(), not isIsReply().
     */
    public void setReply(boolean reply) {
        isReply = reply;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getTemp() {
        return temp;
    }

    public void setTemp(long temp) {
        this.temp = temp;
    }
}
