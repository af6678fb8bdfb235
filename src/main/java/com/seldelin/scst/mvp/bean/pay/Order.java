/*
 * Serializable order record holding identifiers, a description, several int amount fields
 * (accountAmount, amount, wechatPay, aliPay, otherAmount), a timeout, two descriptive strings and
 * a nested PayInfoBean with account and amount details. Every member is a plain getter or setter
 * with no validation. Nothing here keeps amount consistent with the other amount fields; that is
 * left to whoever fills the object.
 */
package com.seldelin.scst.mvp.bean.pay;

import java.io.Serializable;

public class Order implements Serializable {

    private String orderId;
    private String description;
    /**
     * Amounts are ints with no unit set by this class; unset values read as 0, which can't be told
     * apart from a real zero.
     */
    private int accountAmount;
    private int amount;
    private int wechatPay;
    private int aliPay;
    private int otherAmount;
    /**
     * timeOut is a long, and this class fixes no unit or reference point for it.
     */
    private long timeOut;
    private String otherOrderId;
    private String aliCloseDesc;
    private String weChatPayDesc;
    /**
     * May be null; getPayInfo returns this same instance, so edits made through it change this
     * order.
     */
    private PayInfoBean payInfo;

    public int getAccountAmount() {
        return accountAmount;
    }

    public String getAliCloseDesc() {
        return aliCloseDesc;
    }

    public int getAliPay() {
        return aliPay;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public String getOtherOrderId() {
        return otherOrderId;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getWeChatPayDesc() {
        return weChatPayDesc;
    }

    public int getWechatPay() {
        return wechatPay;
    }

    public void setAccountAmount(int accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setAliCloseDesc(String aliCloseDesc) {
        this.aliCloseDesc = aliCloseDesc;
    }

    public void setAliPay(int aliPay) {
        this.aliPay = aliPay;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOtherOrderId(String otherOrderId) {
        this.otherOrderId = otherOrderId;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void setWeChatPayDesc(String weChatPayDesc) {
        this.weChatPayDesc = weChatPayDesc;
    }

    public void setWechatPay(int wechatPay) {
        this.wechatPay = wechatPay;
    }

    /**
     * Must be Serializable itself, because Order holds it in a field and Java serialization of an
     * Order would otherwise throw NotSerializableException.
     */
    public static class PayInfoBean implements Serializable {

        private String account;
        /**
         * SpecialAccount and SpecialAmount begin with a capital letter; any mapper keyed on field
         * names, as Gson is by default, reads and writes those capitalized keys.
         */
        private String SpecialAccount;
        private int normalAmount;
        private int SpecialAmount;
        /**
         * Separate from Order's own otherAmount; setting one does not change the other.
         */
        private int otherAmount;
        private String specialName;
        private String specialPic;

        public String getAccount() {
            return account;
        }

        public int getNormalAmount() {
            return normalAmount;
        }

        public int getOtherAmount() {
            return otherAmount;
        }

        public String getSpecialAccount() {
            return SpecialAccount;
        }

        public int getSpecialAmount() {
            return SpecialAmount;
        }

        public String getSpecialName() {
            return specialName;
        }

        public String getSpecialPic() {
            return specialPic;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setNormalAmount(int normalAmount) {
            this.normalAmount = normalAmount;
        }

        public void setOtherAmount(int otherAmount) {
            this.otherAmount = otherAmount;
        }

        public void setSpecialAccount(String specialAccount) {
            SpecialAccount = specialAccount;
        }

        public void setSpecialAmount(int specialAmount) {
            SpecialAmount = specialAmount;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public void setSpecialPic(String specialPic) {
            this.specialPic = specialPic;
        }
    }
}
