/*
 * Serializable pair of a name and a mobile number. Equality and hashing use only the number, so
 * two entries with different names but the same number count as one in a HashSet or as one HashMap
 * key.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:通讯录内容
 */
public class ContactBean implements Serializable {
    private String name;
    private String mMobileNum;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactBean that = (ContactBean) o;
        // Null-safe comparison of the numbers alone: two null numbers are equal, and the name is
        // never looked at.
        return that.mMobileNum == null ? this.mMobileNum == null : that.mMobileNum.equals(this.mMobileNum);
    }

    @Override
    public int hashCode() {
        // A null number hashes to 0, which matches equals treating two null numbers as equal.
        return mMobileNum == null ? 0 : mMobileNum.hashCode();
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    public String getName() {
        return name;
    }

    public void setMobileNum(String mobileNum) {
        mMobileNum = mobileNum;
    }

    public void setName(String name) {
        this.name = name;
    }
}
