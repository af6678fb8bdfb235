/*
 * Serializable holder for one coupon entry. It has text fields for name, icon, amount, detail,
 * validity and condition, an int id and two boolean flags. All values are set and read through
 * plain accessors with no validation, parsing or defaults beyond Java's null, 0 and false.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:卡券对象
 */
public class CouponBean implements Serializable {
    private String ticketName;//卡券名称
    private String icon;//logo
    /**
     * Held as a String, so the same field can carry either form named in its comment; any
     * arithmetic needs the caller to parse it first.
     */
    private String amount;//优惠金额或折扣
    private String detail;
    private String temp;//卡券有效期
    private int id;
    /**
     * Free text, distinct from the boolean flags; nothing here evaluates it.
     */
    private String condition;
    /**
     * The accessors are isHave() and setHave(boolean), so bean-style tools see a property named
     * have while the field is isHave; it stays false until set.
     */
    private boolean isHave;
    /**
     * Same naming pattern as isHave: isExtend() and setExtend(boolean), false until set.
     */
    private boolean isExtend;


    public String getAmount() {
        return amount;
    }

    public String getCondition() {
        return condition;
    }

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTemp() {
        return temp;
    }

    public String getTicketName() {
        return ticketName;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public boolean isHave() {
        return isHave;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }
}
