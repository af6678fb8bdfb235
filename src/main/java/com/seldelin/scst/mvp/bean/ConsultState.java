/*
 * Reports read status for one type of consultation, where type tells which kind.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:咨询状态。status 为 0 表示有未读。
 */
public class ConsultState {
    private int type;
    private int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
