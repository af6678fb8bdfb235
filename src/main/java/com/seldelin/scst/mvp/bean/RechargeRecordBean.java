/*
 * Holds one payment record: identifiers for the merchant, the terminal and the other side of the
 * payment, amounts, state and time values, and descriptive text. Each field has a plain getter and
 * setter, and nothing is validated or derived, so values come back exactly as they were set. It
 * implements Serializable, and every field is a primitive or a String, so default Java
 * serialization covers it fully.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class RechargeRecordBean implements Serializable {
    /**
     * userId : 9
     * merchantNo : 000010000000869
     * terminalNo : 00001001
     * channelId : 1
     * orderId :
     * serialNumber : SMEZFB201809251742568498
     * otherOrderId : 2018092521001004850540777787
     * payType : 9
     * amount : 3
     * otherAmount : 3
     * platformAmount : 0
     * state : 1
     * remark : 微信支付
     * createTime : 1537888979
     * payTime : 1537888983
     * isPersonOrder : 0
     * IntegralAccount :
     * isAutoPay : 1
     * orderType : 0
     * card_info : {"account_id":null,"channel_id":null,"fee":null,"in_loc_id":null,"in_loc_type":null,"order_amount":null,"order_id":null,"order_status":null,"order_time":null,"order_type":null,"sign_type":null,"terminal_serial_no":null,"user_id":null}
     * timeOut : 0
     * description : 微信消费
     * callBackUrl :
     * callBackStatus : 1
     * otherPayTime : 1537888982
     */

    private int userId;
    /**
     * merchantNo and terminalNo are Strings so that the leading zeros in sample values such as
     * 000010000000869 and 00001001 survive; stored as numbers they would be lost.
     */
    private String merchantNo;
    /**
     * merchantName has no entry in the class comment's sample.
     */
    private String merchantName;
    private String terminalNo;
    private int channelId;
    /**
     * orderId is a String here, not a long as in OrderList, and it may be empty, as in the sample.
     */
    private String orderId;
    private String serialNumber;
    /**
     * otherOrderId has to stay a String: the 28-digit sample value is far past the long maximum
     * 9223372036854775807, which has only 19 digits.
     */
    private String otherOrderId;
    private int payType;
    /**
     * The amounts are ints, and nothing here checks how amount relates to otherAmount and
     * platformAmount, although the sample pairs amount 3 with 3 and 0.
     */
    private int amount;
    private int otherAmount;//	第三方支付入账金额
    private int platformAmount;//平台入账金额
    private int state;//支付状态：0未支付，1支付成功，2支付失败，3处理中
    private String remark;//支付渠道操作说明
    /**
     * createTime, payTime and otherPayTime are ints; sample values such as 1537888983 fit below
     * the int maximum 2147483647.
     */
    private int createTime;
    private int payTime;//支付时间
    /**
     * IsPersonOrder and IntegralAccount are capitalized, while their accessors use the usual names
     * getIsPersonOrder and getIntegralAccount.
     */
    private int IsPersonOrder;
    private String IntegralAccount;
    private int isAutoPay;
    private int orderType;
    /**
     * card_info stays raw text; nothing in this class parses it, so callers must decode it
     * themselves.
     */
    private String card_info;//cardInfo为小端JSON串：{"account_id": "","channel_id": "00007005","fee": "3","in_loc_id": "3","in_loc_type": "1","order_amount": "0","order_id": "1605352970220538","order_status": "1","order_time": "1001001","order_type": "00","sign_type": "1","terminal_serial_no": "00071280","user_id": ""}
    private int timeOut;
    private String description;
    private String callBackUrl;
    private int callBackStatus;
    private int otherPayTime;

    public int getAmount() {
        return amount;
    }

    public int getCallBackStatus() {
        return callBackStatus;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getCard_info() {
        return card_info;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getIntegralAccount() {
        return IntegralAccount;
    }

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public int getIsPersonOrder() {
        return IsPersonOrder;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public String getOtherOrderId() {
        return otherOrderId;
    }

    public int getOtherPayTime() {
        return otherPayTime;
    }

    public int getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getPlatformAmount() {
        return platformAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getState() {
        return state;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getUserId() {
        return userId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCallBackStatus(int callBackStatus) {
        this.callBackStatus = callBackStatus;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setCard_info(String card_info) {
        this.card_info = card_info;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The parameter and the field differ only in case, so the bare assignment targets the field
     * without this; setIsPersonOrder below relies on the same difference.
     */
    public void setIntegralAccount(String integralAccount) {
        IntegralAccount = integralAccount;
    }

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    public void setIsPersonOrder(int isPersonOrder) {
        IsPersonOrder = isPersonOrder;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOtherOrderId(String otherOrderId) {
        this.otherOrderId = otherOrderId;
    }

    public void setOtherPayTime(int otherPayTime) {
        this.otherPayTime = otherPayTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlatformAmount(int platformAmount) {
        this.platformAmount = platformAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
