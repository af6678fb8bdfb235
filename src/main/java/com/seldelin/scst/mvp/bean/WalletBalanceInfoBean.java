/*
 * Holds one wallet balance flow entry as described in the class comment. It also keeps the amount
 * as text and holds two start and end text values, each stored and returned unchanged.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * 钱包余额资金面板流水响应bean
 * createTime : 交易时间
 * amount : 金额
 * expireTime : 积分过期时间
 * type : 交易类型
 */
public class WalletBalanceInfoBean implements Serializable {
    /**
     * createTime and expireTime are longs that read 0 when never set.
     */
    private long createTime;
    private long expireTime;
    /**
     * amount and amountStr are set separately. setAmount does not update amountStr and
     * setAmountStr does not update amount, so a caller that sets one must also set the other to
     * keep them matching.
     */
    private double amount;
    private String amountStr;
    private String startTemp;
    private String endTemp;

    public String getEndTemp() {
        return endTemp;
    }

    public void setEndTemp(String endTemp) {
        this.endTemp = endTemp;
    }

    public String getStartTemp() {
        return startTemp;
    }

    public void setStartTemp(String startTemp) {
        this.startTemp = startTemp;
    }

    private int type;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
