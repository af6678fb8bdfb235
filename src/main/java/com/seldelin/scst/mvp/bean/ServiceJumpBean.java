/*
 * Describes one service entry: a title, an int img, a JumpType and JumpTarget pair, a web jump
 * link and three boolean flags, each with a plain getter and setter. It implements Serializable,
 * so JumpType and JumpTarget must also be serializable for an instance to serialize.
 */
package com.seldelin.scst.mvp.bean;

import app.jump.JumpTarget;
import app.jump.JumpType;

import java.io.Serializable;

public class ServiceJumpBean implements Serializable{
   /**
    * img is an int rather than an image URL String, unlike the img fields of sibling beans.
    */
   private int img;
   private String title;
   private JumpType jumpType;//界面跳转类型
   private JumpTarget nativeEnum;//原生的枚举值
   private String jumpUrl;//网页类型的 跳转链接
   /**
    * The three flags start false until they are set, so a freshly created instance has valid,
    * needLogin and onlyNumberSee all false.
    */
   private boolean valid;//是否启用
   private boolean needLogin;//是否需要登陆
   private boolean onlyNumberSee;//是否仅仅用户手机可见

    public int getImg() {
        return img;
    }

    public JumpType getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public JumpTarget getNativeEnum() {
        return nativeEnum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isOnlyNumberSee() {
        return onlyNumberSee;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setJumpType(JumpType jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNativeEnum(JumpTarget nativeEnum) {
        this.nativeEnum = nativeEnum;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setOnlyNumberSee(boolean onlyNumberSee) {
        this.onlyNumberSee = onlyNumberSee;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
