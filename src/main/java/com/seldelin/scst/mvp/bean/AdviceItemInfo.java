/*
 * Wraps a single news entry returned by the detail request.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:资讯详情
 */
public class AdviceItemInfo {
    private AdviceItem item;

    public AdviceItem getItem() {
        return item;
    }
}
