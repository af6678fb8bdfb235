/*
 * Summary of one numbered entry whose image comes from the JSON key cover. It has the same fields
 * as InvestigationBean except url, and start and end are int here instead of long. It does not
 * implement Serializable, and its accessors store and return values with no checks.
 */
package com.seldelin.scst.mvp.bean;

import com.google.gson.annotations.SerializedName;

public class Optimum {
    private int id;

    private String title;
    private int sort;
    /**
     * int, while InvestigationBean and OptimumDetail's countDown use long for time-like values;
     * values above Integer.MAX_VALUE do not fit here.
     */
    private int start;
    private int end;
    private String startTime;
    private int clicks;
    private String description;
    private int appStatus;
    /**
     * Package-private and read from the JSON key cover; getImg and setImg expose it.
     */
    @SerializedName("cover")
    String img;
    /**
     * The accessors are isAsSign() and setAsSign(boolean); setting the flag does not change
     * signNumber.
     */
    private boolean asSign;
    private int signNumber;
    private String unions;
    /**
     * Independent of appStatus; each has its own setter and neither updates the other.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public int getSort() {
        return sort;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getClicks() {
        return clicks;
    }

    public String getDescription() {
        return description;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public boolean isAsSign() {
        return asSign;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public String getUnions() {
        return unions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAsSign(boolean asSign) {
        this.asSign = asSign;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }

    public void setUnions(String unions) {
        this.unions = unions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
