/*
 * Carries an account's profile, balance, feature flags and session values as one mutable object
 * that Gson can fill from JSON and that Java serialization can write out. Fields marked with
 * @SerializedName are read from and written to the JSON key named in the annotation, not the field
 * name. Every other field uses its own name as its key. Every accessor just returns or stores the
 * field with no checks. Some fields are public, so code can also change them without going through
 * a setter.
 */
package com.seldelin.scst.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    private String account;
    private int amount;
    /**
     * amountAssist, amountNameAssist and amountUrlAssist are public and also have getters and
     * setters, so code may change them directly without any setter being called.
     */
    public long amountAssist;
    public String amountNameAssist;
    public String amountUrlAssist;
    private String appId;
    private int asDefaultPassword;
    private String birthDate;
    private String card;
    /**
     * Gson maps the JSON key orgName onto this field, and getCompanyName and setCompanyName read
     * and write it. A JSON key named companyName would not fill it.
     */
    @SerializedName("orgName")
    String companyName;
    private boolean didiStatus;
    /**
     * Key matching is case-sensitive, so only Sex with a capital S fills gender. The same holds
     * for UserStatus below.
     */
    @SerializedName("Sex")
    String gender;
    @SerializedName("headPortrait")
    String head_portrait;
    @SerializedName("individualitySignature")
    private String individualitySignature;

    public long getAmountAssist() {
        return amountAssist;
    }

    public String getAmountNameAssist() {
        return amountNameAssist;
    }

    public String getAmountUrlAssist() {
        return amountUrlAssist;
    }

    /**
     * momentStatus is declared just below its getter. Where a field is declared inside the class
     * has no effect on access or on which JSON key fills it.
     */
    public int getMomentStatus() {
        return momentStatus;
    }

    private int momentStatus;
    public String myAccountUrl;

    public String getMyAccountUrl() {
        return myAccountUrl;
    }

    public void setMyAccountUrl(String myAccountUrl) {
        this.myAccountUrl = myAccountUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getIndividualitySignature() {
        return individualitySignature;
    }

    public void setIndividualitySignature(String individualitySignature) {
        this.individualitySignature = individualitySignature;
    }

    /**
     * Read from the JSON key indexNews, while the Java property is newsFunction, exposed through
     * isNewsFunction and setNewsFunction.
     */
    @SerializedName("indexNews")
    private boolean newsFunction;

    private boolean travelFunction;

    public int getAsDefaultPassword() {
        return asDefaultPassword;
    }

    public boolean isNewsFunction() {
        return newsFunction;
    }

    public void setNewsFunction(boolean newsFunction) {
        this.newsFunction = newsFunction;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    /**
     * nickName is filled from userName. Renaming the Java field is harmless here, but changing the
     * annotation value changes which JSON key is read.
     */
    @SerializedName("userName")
    String nickName;
    @SerializedName("UserStatus")
    int userStatus;
    /**
     * The int fields userId, source, userStatus, amount and momentStatus read 0, and the booleans
     * read false, when the JSON lacks their keys.
     */
    private int userId;
    private String sid;
    private int source;
    private String telephone;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCard() {
        return card;
    }

    public String getCompanyName() {
        return companyName;
    }


    public int getUserStatus() {
        return userStatus;
    }

    public String getAccount() {
        return account;
    }

    public int getAmount() {
        return amount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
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

    public boolean isDidiStatus() {
        return didiStatus;
    }

    public boolean isTravelFunction() {
        return travelFunction;
    }

    public void setTravelFunction(boolean travelFunction) {
        this.travelFunction = travelFunction;
    }

    public void setDidiStatus(boolean didiStatus) {
        this.didiStatus = didiStatus;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountAssist(long amountAssist) {
        this.amountAssist = amountAssist;
    }

    public void setAmountNameAssist(String amountNameAssist) {
        this.amountNameAssist = amountNameAssist;
    }

    public void setAmountUrlAssist(String amountUrlAssist) {
        this.amountUrlAssist = amountUrlAssist;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public void setUserId(int userId) {
        this.userId = userId;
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

    public void setMomentStatus(int momentStatus) {
        this.momentStatus = momentStatus;
    }

    public void setAsDefaultPassword(int asDefaultPassword) {
        this.asDefaultPassword = asDefaultPassword;
    }

}
