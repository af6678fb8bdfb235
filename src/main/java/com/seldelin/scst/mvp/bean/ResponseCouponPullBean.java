/*
 * Holds one coupon's values: its amount and threshold, issue and remaining counts, two start and
 * end pairs, and descriptive Strings, each behind a plain getter and setter. Nothing is validated
 * or derived, and fields left unset stay 0, 0.0 or null. It implements Serializable, and all
 * fields are primitives or Strings, so default Java serialization covers it.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class ResponseCouponPullBean implements Serializable{
    /**
     * amount is a double while thresholdAmount is an int; in a comparison such as amount >=
     * thresholdAmount, Java widens the int, so 5.0 >= 5 is true.
     */
    private double amount;
    private int appStatus;
    private int asIssue;
    private int createTime;
    private int id;
    /**
     * num and remainNum are independent ints, and nothing here keeps remainNum at or below num.
     */
    private int num;
    private int remainNum;
    private int thresholdAmount;
    private int isSettle;//来区分优惠券是否成功领取 1 表示领取 0 表示未领取

    /**
     * The pickup and validate values are longs that form two start and end pairs; nothing here
     * checks that a start does not come after its end.
     */
    private long pickupEnd;
    private long pickupStart;
    private long validateEnd;
    private long validateStart;

    /**
     * img, intro, remark, scope and the other Strings are stored as given; none is parsed, so an
     * empty String and null stay distinct.
     */
    private String img;
    private String intro;
    private String merchantNo;
    private String orderNo;
    private String remark;
    private String scope;
    private String thresholdIntro;
    private String ticketName;

    public double getAmount() {
        return amount;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public int getAsIssue() {
        return asIssue;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsSettle() {
        return isSettle;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public int getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPickupEnd() {
        return pickupEnd;
    }

    public long getPickupStart() {
        return pickupStart;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getScope() {
        return scope;
    }

    public int getThresholdAmount() {
        return thresholdAmount;
    }

    public String getThresholdIntro() {
        return thresholdIntro;
    }

    public String getTicketName() {
        return ticketName;
    }

    public long getValidateEnd() {
        return validateEnd;
    }

    public long getValidateStart() {
        return validateStart;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAsIssue(int asIssue) {
        this.asIssue = asIssue;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsSettle(int isSettle) {
        this.isSettle = isSettle;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPickupEnd(long pickupEnd) {
        this.pickupEnd = pickupEnd;
    }

    public void setPickupStart(long pickupStart) {
        this.pickupStart = pickupStart;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setThresholdAmount(int thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public void setThresholdIntro(String thresholdIntro) {
        this.thresholdIntro = thresholdIntro;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setValidateEnd(long validateEnd) {
        this.validateEnd = validateEnd;
    }

    public void setValidateStart(long validateStart) {
        this.validateStart = validateStart;
    }
}
