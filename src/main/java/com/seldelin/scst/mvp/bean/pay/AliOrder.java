/*
 * Serializable holder for one payOrderInfo string; RechargeOrder embeds it as its payInfo field.
 */
package com.seldelin.scst.mvp.bean.pay;

import java.io.Serializable;

public class AliOrder implements Serializable {

    private String payOrderInfo;

    public String getPayOrderInfo() {
        return payOrderInfo;
    }

    public void setPayOrderInfo(String payOrderInfo) {
        this.payOrderInfo = payOrderInfo;
    }
}
