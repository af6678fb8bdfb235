/*
 * Holds one line of the wallet history: a title and an amount.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:钱包流水中的一条
 */
public class WalletRecordItemBean implements Serializable {
    private String title;
    /**
     * The amount is a String, so it is shown exactly as sent and is not used in arithmetic here.
     */
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
