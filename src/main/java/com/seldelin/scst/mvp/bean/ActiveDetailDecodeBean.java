/*
 * Read-only holder of the address and time range; with no setters its fields are set only
 * reflectively, and absent values stay null or 0.
 */
package com.seldelin.scst.mvp.bean;

/**
 * 活动详情 detail 字段（JSON 字符串）解析后的内容，时间为秒。
 */
public class ActiveDetailDecodeBean {
    private String address;
    private long startTemp;
    private long endTemp;

    public String getAddress() {
        return address;
    }

    public long getStartTemp() {
        return startTemp;
    }

    public long getEndTemp() {
        return endTemp;
    }
}
