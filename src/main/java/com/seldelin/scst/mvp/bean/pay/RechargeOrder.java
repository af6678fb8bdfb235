/*
 * Pairs an order id and an int type with two payment payloads, an AliOrder and a
 * NewOrderWechatBean. Nothing here links the type to which payload is filled, so readers must
 * check each for null.
 */
package com.seldelin.scst.mvp.bean.pay;

public class RechargeOrder {
    private int type ;
    private AliOrder payInfo;
    private NewOrderWechatBean grpcPayInfo;
    private String orderId;

    public NewOrderWechatBean getGrpcPayInfo() {
        return grpcPayInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public AliOrder getPayInfo() {
        return payInfo;
    }

    public int getType() {
        return type;
    }

    public void setGrpcPayInfo(NewOrderWechatBean grpcPayInfo) {
        this.grpcPayInfo = grpcPayInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayInfo(AliOrder payInfo) {
        this.payInfo = payInfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
