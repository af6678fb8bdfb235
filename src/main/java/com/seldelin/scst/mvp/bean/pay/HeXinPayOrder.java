/*
 * Serializable payment record whose JSON keys are fixed by Gson annotations, so the Java field
 * names can change without changing the wire format; summary maps to the "orderInfo" key.
 */
package com.seldelin.scst.mvp.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeXinPayOrder implements Serializable {
    @SerializedName("money")
    float money;
    /**
     * When reading, Gson accepts either "order" or "orderNumber"; when writing it always emits
     * "order".
     */
    @SerializedName(value = "order", alternate = {"orderNumber"})
    String orderNumber;
    @SerializedName(value = "orderInfo")
    String summary;


    public float getMoney() {
        return money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSummary() {
        return summary;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
