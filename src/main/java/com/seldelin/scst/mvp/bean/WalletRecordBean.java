/*
 * Holds one wallet account's record group: an icon, a title, open and recharge flags, and a list
 * of WalletRecordItemBean entries. It also holds the id, temp and amount values named in the class
 * comment.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包余额流水响应bean
 * icon:账户图标
 * recordList:流水列表
 * id:流水id
 * title:流水名称
 * temp :交易描述
 * amount：金额
 */
public class WalletRecordBean implements Serializable {
    private String icon;
    private String title;
    /**
     * isOpen and isRecharge are reached through isOpen/setOpen and isRecharge/setRecharge, so
     * bean-style tools see properties named open and recharge.
     */
    private boolean isOpen;
    private boolean isRecharge;
    private List<WalletRecordItemBean> recordList;

    public boolean isRecharge() {
        return isRecharge;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this bean. It is
     * null until setRecordList is called.
     */
    public List<WalletRecordItemBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<WalletRecordItemBean> recordList) {
        this.recordList = recordList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private int id;
    private String temp;
    private String amount;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
