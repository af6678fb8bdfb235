/*
 * Describes one news entry for lists and detail screens: title, image, time, view count, category,
 * and two alternative target addresses. isLink decides which address is used. Every field is
 * read-only to callers.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:资讯条目。isLink 为 1 时打开 linkUrl，否则打开 jumpUrl。
 */
public class AdviceItem {
    private int id;
    private String title;
    private String img;
    private long createTime;
    private int seeNum;
    private int catId;
    private String catName;
    /**
     * Only the exact value 1 selects linkUrl, so a 0 and any other number alike fall back to
     * jumpUrl.
     */
    private int isLink;
    private String linkUrl;
    private String jumpUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public int getIsLink() {
        return isLink;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
