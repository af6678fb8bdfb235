/*
 * Serializable description of one home module: id, title, image, link, an int px, a jump type, a
 * login flag and a key string. It offers only plain accessors, and fields left unset keep Java
 * defaults of 0, false or null.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:首页 模块bean
 */
public class HomeIcon implements Serializable {
    private int id;
    /**
     * A single String despite the plural name; the accessors pass it through unchanged.
     */
    private String titles;
    private String img;
    /**
     * Also a single String; no parsing or splitting happens here.
     */
    private String urls;
    private int px;
    /**
     * Any int is accepted. The class defines no constants for its values, so their meaning lies
     * with whoever calls getJumpType.
     */
    private int jumpType;
    /**
     * Defaults to false, so an entry counts as needing login only when the source sets it to true.
     */
    private boolean needLogin;
    /**
     * Stored and returned as given; nothing here uses it as a lookup key.
     */
    private String valueKey;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getPx() {
        return px;
    }

    public String getTitles() {
        return titles;
    }

    public String getUrls() {
        return urls;
    }

    public String getValueKey() {
        return valueKey;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }
}
