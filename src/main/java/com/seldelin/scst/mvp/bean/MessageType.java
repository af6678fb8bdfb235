/*
 * Describes one message category in the overview list: name, icon, preview of the latest message,
 * its time and the unread count. It implements Serializable so it can be passed between screens
 * whole.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:消息类型，带最新一条消息和未读数。
 */
public class MessageType implements Serializable {
    private int typeId;
    private String typeName;
    private String img;
    private String message;
    private long createTime;
    private int counts;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getImg() {
        return img;
    }

    public String getMessage() {
        return message;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCounts() {
        return counts;
    }

    /**
     * Only the count can be changed after loading, so the unread number can be updated without
     * replacing the object.
     */
    public void setCounts(int counts) {
        this.counts = counts;
    }
}
