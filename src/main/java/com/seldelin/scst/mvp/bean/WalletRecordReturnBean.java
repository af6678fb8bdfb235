/*
 * Holds one wallet transaction record: the fields listed in the class comment plus an item
 * integral amount and name. Each field has a getter and setter that store and return the value as
 * given.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * createTime : 交易时间，长整型时间戳
 * transType : 交易类型
 * amount : 我的钱包交易金额
 * transDesc : 交易描述
 * orderNumber : 订单编号
 * otherAmount : 其他支付金额
 * integralAmount : 支付的积分
 */
public class WalletRecordReturnBean implements Serializable {
    /**
     * amount, otherAmount, integralAmount and itemIntegralAmount are doubles that read 0.0 when
     * unset, so a zero amount and a missing one look the same.
     */
    private double amount;
    /**
     * transType is a bare int, and this class defines no constants for its values.
     */
    private int transType;
    private String transDesc;
    private String orderNumber;
    /**
     * Per the class comment this is a long timestamp, and it reads 0 when never set.
     */
    private long createTime;
    private double otherAmount;
    private double integralAmount;
    /**
     * itemIntegralAmount and itemIntegralName are not covered by the class comment. They are
     * stored and returned like the other fields.
     */
    private double itemIntegralAmount;
    private String itemIntegralName;

    public double getItemIntegralAmount() {
        return itemIntegralAmount;
    }

    public void setItemIntegralAmount(double itemIntegralAmount) {
        this.itemIntegralAmount = itemIntegralAmount;
    }

    public String getItemIntegralName() {
        return itemIntegralName;
    }

    public void setItemIntegralName(String itemIntegralName) {
        this.itemIntegralName = itemIntegralName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(double integralAmount) {
        this.integralAmount = integralAmount;
    }
}
