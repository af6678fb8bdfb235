/*
 * Holds the avatar address and display name of one person signed up for an activity. Both are
 * read-only.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:活动报名人员
 */
public class ActiveSignPersonBean {
    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
