/*
 * Describes one user who liked a post, by avatar, name and the time of the like.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:点赞用户
 */
public class CommUser {
    private String headPortrait;
    private String username;
    private long createTime;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getUsername() {
        return username;
    }

    public long getCreateTime() {
        return createTime;
    }
}
