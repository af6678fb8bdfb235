/*
 * Carries one order entry as private fields, each with a plain getter and setter, so nothing is
 * checked or derived. It holds a single record rather than a collection. It implements
 * Serializable, and every field is a primitive or a String, so default Java serialization covers
 * the whole object.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class OrderList implements Serializable {
    /**
     * id : 1
     * platformId : 100
     * orderId : 10000422423
     * createTime : 1537168468
     * state : 1
     * goType : 1
     * go_url : https://www.baidu.com
     */
    private String channelName;//渠道名
    /**
     * Unset numeric fields stay 0 and unset Strings stay null; channelName and img, for example,
     * do not appear in the sample above.
     */
    private int id;
    private int platformId;
    /**
     * orderId is a long because the sample value 10000422423 is larger than the int maximum
     * 2147483647 and would not fit in an int.
     */
    private long orderId;
    private int createTime;
    private int state;
    private int goType;
    private String go_url;
    private String img;//图片

    public String getChannelName() {
        return channelName;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getGoType() {
        return goType;
    }

    public String getGo_url() {
        return go_url;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getState() {
        return state;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setGoType(int goType) {
        this.goType = goType;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
