/*
 * Describes one consultation in the list: topic, organisation, latest message, time and a read
 * flag. Only the read flag can be changed locally.
 */
package com.seldelin.scst.mvp.bean.consult;

/**
 * desc:咨询列表项
 */
public class Consult {
    private int id;
    private String title;
    private String orgName;
    private String lastMsg;
    private long createTime;
    /**
     * This flag has a setter, so opening an item can mark it read in the list without reloading.
     */
    private boolean readStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
