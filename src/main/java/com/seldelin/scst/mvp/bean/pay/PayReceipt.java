/*
 * Serializable receipt of a serial and an amount. Unlike the int amounts in Order, amount here is
 * a String kept exactly as set, with no parsing or formatting.
 */
package com.seldelin.scst.mvp.bean.pay;

import java.io.Serializable;

public class PayReceipt implements Serializable {

    private String serial;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getSerial() {
        return serial;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
