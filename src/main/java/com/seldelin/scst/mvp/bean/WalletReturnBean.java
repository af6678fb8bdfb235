/*
 * Holds a wallet summary: one double amount and a list of WalletItemReturnBean entries. Each entry
 * is defined as a static nested class. It carries an item id, business and online merchant
 * strings, a name, an image, an item amount, and an item message amount with its expiry time.
 * Every accessor stores and returns its value unchanged.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class WalletReturnBean implements Serializable {
    private double amount;
    private List<WalletItemReturnBean> list;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored list itself, or null before setList is called, so callers that iterate it
     * must handle null.
     */
    public List<WalletItemReturnBean> getList() {
        return list;
    }

    public void setList(List<WalletItemReturnBean> list) {
        this.list = list;
    }

    /**
     * Declared static and itself Serializable, so an entry holds no reference to a
     * WalletReturnBean and can be serialized on its own.
     */
    public static class WalletItemReturnBean implements Serializable {
        /**
         * The field is ItemId with a capital I, so the setter's parameter itemId does not shadow
         * it and needs no this. qualifier. Anything keyed on the field name sees ItemId, while the
         * accessors expose itemId.
         */
        private int ItemId  ;
        private String bussMerchant ;
        private String onlineMerchant;
        private String name;
        private String img;
        private double itemAmount;
        private long itemMsgExpireTime;
        private double itemMsgAmount;

        public String getBussMerchant() {
            return bussMerchant;
        }

        public void setBussMerchant(String bussMerchant) {
            this.bussMerchant = bussMerchant;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public double getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(double itemAmount) {
            this.itemAmount = itemAmount;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

        public double getItemMsgAmount() {
            return itemMsgAmount;
        }

        public void setItemMsgAmount(double itemMsgAmount) {
            this.itemMsgAmount = itemMsgAmount;
        }

        public long getItemMsgExpireTime() {
            return itemMsgExpireTime;
        }

        public void setItemMsgExpireTime(long itemMsgExpireTime) {
            this.itemMsgExpireTime = itemMsgExpireTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOnlineMerchant() {
            return onlineMerchant;
        }

        public void setOnlineMerchant(String onlineMerchant) {
            this.onlineMerchant = onlineMerchant;
        }
    }
}
