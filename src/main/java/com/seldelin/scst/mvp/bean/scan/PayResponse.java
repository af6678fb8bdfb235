/*
 * Serializable result of a payment, carrying order ids, a merchant name, several int amounts and
 * point counts, a pay type, a state code and an error message. Being Serializable lets the whole
 * record pass through Java serialization, for example as an Intent extra. The class only stores
 * values: no setter checks ranges or ties amounts together, so amount, normalAmount and
 * specialAmount are not forced to add up.
 */
package com.seldelin.scst.mvp.bean.scan;

import java.io.Serializable;

public class PayResponse implements Serializable {

    private String orderId;
    /**
     * orderType, payType and state are bare int codes whose values this class does not define;
     * unset ints default to 0, so 0 can't be told apart from a missing value.
     */
    private int orderType;
    private String merchantName;
    private int amount;
    private int specialAmount;
    private int returnPoints;
    private int points;
    private String specialName;
    private int payType;
    private int useMoney;
    private int normalAmount;
    private int state;
    private String otherOrderId;
    /**
     * Null when no error text was set; callers must check for null before showing it.
     */
    private String errorMsg ;

    public int getAmount() {
        return amount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getNormalAmount() {
        return normalAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOtherOrderId() {
        return otherOrderId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPoints() {
        return points;
    }

    public int getReturnPoints() {
        return returnPoints;
    }

    public int getSpecialAmount() {
        return specialAmount;
    }

    public String getSpecialName() {
        return specialName;
    }

    public int getState() {
        return state;
    }

    public int getUseMoney() {
        return useMoney;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setNormalAmount(int normalAmount) {
        this.normalAmount = normalAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOtherOrderId(String otherOrderId) {
        this.otherOrderId = otherOrderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setReturnPoints(int returnPoints) {
        this.returnPoints = returnPoints;
    }

    public void setSpecialAmount(int specialAmount) {
        this.specialAmount = specialAmount;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUseMoney(int useMoney) {
        this.useMoney = useMoney;
    }
}
