/*
 * Holds one row of an activity ranking: rank text, organisation and its count. Only the rank text
 * and the last-row flag can be changed after loading.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:活动排行项。no 为界面上显示的名次文字，last 标记列表最后一项。
 */
public class ActiveRankBean {
    /**
     * This is text rather than an int, so the screen shows whatever string is stored, and the list
     * code may replace it.
     */
    private String no;
    private String orgName;
    private int count;
    private boolean last;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getCount() {
        return count;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * This is set by whoever builds the list, so that only the final row is marked.
     */
    public void setLast(boolean last) {
        this.last = last;
    }
}
