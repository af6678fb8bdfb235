/*
 * Holds the image address of one member showcase entry on the home page.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:首页 会员风采项
 */
public class HomeMember {
    private String img;

    public String getImg() {
        return img;
    }
}
