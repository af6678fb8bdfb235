/*
 * Holds one interaction notice about a post, meaning a comment or a like, along with the sender
 * and what the post contained. It implements Serializable so it can be passed whole between
 * screens. Two int fields decide how it is shown: messageType picks comment or like, and
 * momentType picks image, video or text preview.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:动态消息。messageType 1 为评论（momentType 0 时是回复），其余为点赞；
 * momentType 1 图片、2 视频，其余显示 sContent（原动态文字）。
 */
public class MomentMessageBean implements Serializable {
    private int id;
    private int userId;
    private String userName;
    private String iconPath;
    private String content;
    /**
     * This is the original post's text. It is shown when the post is neither an image nor a video,
     * so it may be empty for media posts.
     */
    private String sContent;
    private String path;
    private long createTime;
    private int messageType;
    private int momentType;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getContent() {
        return content;
    }

    public String getsContent() {
        return sContent;
    }

    public String getPath() {
        return path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMomentType() {
        return momentType;
    }
}
