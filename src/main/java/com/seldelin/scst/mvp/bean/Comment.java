/*
 * Holds one comment on a post: who wrote it, its text and time, and whether it replies to another
 * user.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:评论。isReply 为 1 时是回复 toUserName 的评论。
 */
public class Comment {
    /**
     * commId identifies the comment itself, while userId identifies its author. They are separate
     * keys and should not be mixed up when deleting or replying.
     */
    private int commId;
    private int userId;
    private String username;
    private String headPortrait;
    private String content;
    private String toUserName;
    /**
     * Only the value 1 marks a reply. With any other value, toUserName is not part of how the
     * comment is read.
     */
    private int isReply;
    private long createTime;

    public int getCommId() {
        return commId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getContent() {
        return content;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getIsReply() {
        return isReply;
    }

    public long getCreateTime() {
        return createTime;
    }
}
