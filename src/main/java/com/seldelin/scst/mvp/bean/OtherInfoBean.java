/*
 * Holds a user's profile and message-status values as private fields, each with a getter and
 * setter; no accessor validates, converts or combines values. Unlike several sibling beans it does
 * not implement Serializable, so Java serialization cannot handle it as it stands. The fields
 * after appId have no entry in the key list of the class comment.
 */
package com.seldelin.scst.mvp.bean;

public class OtherInfoBean {
    /**
     * userId : 评论信息Id
     * userStatus : 用户状态 0为正常状态 1为点赞 2为回复评论 3为所有回复都已读 4为没有朋友圈消息
     * amount : 对应用户朋友圈状态的数量 用户状态不为0时有效
     * momentStatus : 用户朋友圈是否更新，0为没有更新 1为更新
     * headPortrait : 最新回复的头像地址
     * userCategory : 用户种类
     * sid : 用户电话号码
     * appId : 用户id，个人Id对应openId
     */

    private int userId;
    /**
     * Any int is accepted here, including codes outside the listed 0 to 4, and nothing in this
     * class ties amount to this value.
     */
    private int userStatus;
    private int amount;
    private int momentStatus;
    private String headPortrait;
    private int userCategory;
    private String sid;
    private String appId;
    /**
     * Sex is the only capitalized field, but its accessors are still named getSex and setSex.
     */
    private String Sex;
    private String telephone;
    private String orgName;
    private String account;
    /**
     * birthDate is kept as a String, so no date format is parsed or checked here; telephone, sid
     * and account are also Strings, which keeps any leading zeros.
     */
    private String birthDate;

    private int source;
    private String userName;
    private String individualitySignature;

    public String getAccount() {
        return account;
    }

    public int getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIndividualitySignature() {
        return individualitySignature;
    }

    public int getMomentStatus() {
        return momentStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSex() {
        return Sex;
    }

    public String getSid() {
        return sid;
    }

    public int getSource() {
        return source;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUserCategory() {
        return userCategory;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIndividualitySignature(String individualitySignature) {
        this.individualitySignature = individualitySignature;
    }

    public void setMomentStatus(int momentStatus) {
        this.momentStatus = momentStatus;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The parameter sex differs from the field Sex only in case, so this plain assignment reaches
     * the field without needing this.
     */
    public void setSex(String sex) {
        Sex = sex;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
