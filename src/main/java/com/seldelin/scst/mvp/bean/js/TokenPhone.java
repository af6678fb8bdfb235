/*
 * Collects the user's phone number and token so they can be passed to a web page.
 */
package com.seldelin.scst.mvp.bean.js;

/**
 * 提供给网页（js）的用户手机号与 token。
 */
public class TokenPhone {
    /**
     * There are only setters, so these values are written by app code and read out only when the
     * whole object is serialised.
     */
    private String phone;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
