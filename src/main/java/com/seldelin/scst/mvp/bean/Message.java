/*
 * Holds one message: title, short content, full detail, content type, time and link. It implements
 * Serializable so the whole object can travel in an Intent extra or a Bundle. Title, content, id
 * and time can be changed after loading, but contentDetail, contentType and url cannot.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:消息。contentType 为 5 时正文在 contentDetail 中。
 */
public class Message implements Serializable {
    private int id;
    private String title;
    private String content;
    /**
     * The full text sits here instead of in content when contentType is 5. A screen showing such a
     * message must read this field.
     */
    private String contentDetail;
    private int contentType;
    private long createTime;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public int getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }
}
