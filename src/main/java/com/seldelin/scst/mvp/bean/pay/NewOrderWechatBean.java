/*
 * Holds the WeChat prepay values returned when an order is created. The prepay id, nonce,
 * timestamp and sign are copied into a PayReq.
 */
package com.seldelin.scst.mvp.bean.pay;

/**
 * 微信支付下单返回的参数，用于组装 PayReq。
 */
public class NewOrderWechatBean {
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * order_sn is the app's own order number, not a WeChat field, so it is kept to look the order
     * up after payment.
     */
    private String order_sn;

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrder_sn() {
        return order_sn;
    }
}
