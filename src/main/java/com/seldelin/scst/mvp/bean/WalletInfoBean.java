/*
 * Holds one wallet entry's display data: a numeric type and id, amount and validity text, a title,
 * online and business links, a background image, and three display flags. Each field has a getter
 * and setter that store and return the value unchanged.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class WalletInfoBean implements Serializable {
    private int type;
    private int id;
    /**
     * amount is a String here, so any number formatting is already in the text and no arithmetic
     * is done on it.
     */
    private String amount;
    private String title;
    private String validTemp;
    private String onLineUrl;
    private String bussUrl;
    private String bgImg;
    private boolean showAttention;
    private boolean showBuss;
    /**
     * The accessors are isCommon and setCommon, so JavaBeans-style introspection sees a property
     * named common while the field itself is isCommon. A tool that maps by field name sees
     * isCommon instead.
     */
    private boolean isCommon;

    public boolean isCommon() {
        return isCommon;
    }

    public void setCommon(boolean common) {
        isCommon = common;
    }

    public boolean isShowAttention() {
        return showAttention;
    }

    public void setShowAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }

    public boolean isShowBuss() {
        return showBuss;
    }

    public void setShowBuss(boolean showBuss) {
        this.showBuss = showBuss;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getValidTemp() {
        return validTemp;
    }

    public void setValidTemp(String validTemp) {
        this.validTemp = validTemp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOnLineUrl() {
        return onLineUrl;
    }

    public void setOnLineUrl(String onLineUrl) {
        this.onLineUrl = onLineUrl;
    }

    public String getBussUrl() {
        return bussUrl;
    }

    public void setBussUrl(String bussUrl) {
        this.bussUrl = bussUrl;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
