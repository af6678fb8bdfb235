/*
 * Holds an int type beside a payOrderInfo string and a NewOrderWechatBean; both payloads are
 * stored independently and the type code is never checked against them. It does not implement
 * Serializable, unlike AliOrder.
 */
package com.seldelin.scst.mvp.bean.pay;

public class PayOrder {

    private int type;
    private String payOrderInfo;
    private NewOrderWechatBean wechatInfo;

    public String getPayOrderInfo() {
        return payOrderInfo;
    }

    public int getType() {
        return type;
    }

    public NewOrderWechatBean getWechatInfo() {
        return wechatInfo;
    }

    public void setPayOrderInfo(String payOrderInfo) {
        this.payOrderInfo = payOrderInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWechatInfo(NewOrderWechatBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }
}
