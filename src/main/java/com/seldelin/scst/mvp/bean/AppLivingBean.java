/*
 * Holds the value returned by the online check-in that is sent back on the next one.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:app 在线登记返回，mid 在下次登记时带回。
 */
public class AppLivingBean {
    private String mid;

    public String getMid() {
        return mid;
    }
}
