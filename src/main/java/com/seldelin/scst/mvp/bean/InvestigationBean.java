/*
 * Serializable record of one numbered entry with title, description, a start and end pair, click
 * and sign-up counts, two status ints, a sign flag, a unions string and a url. It has the same
 * fields as Optimum with one more, url, and it keeps start and end as long where Optimum uses int.
 * Nothing in the class derives one field from another.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class InvestigationBean implements Serializable {

    private int id;
    private int sort;
    private String title;
    private String description;
    /**
     * start and end are long here but int in Optimum, so a value copied from this class into
     * Optimum narrows.
     */
    private long start;
    private long end;
    private int clicks;
    private int status;
    /**
     * Text kept beside the numeric start. No code converts between them, so they can disagree if
     * only one is set.
     */
    private String startTime;
    /**
     * A second status int next to status; neither setter touches the other field.
     */
    private int appStatus;
    /**
     * The accessors are isAsSign() and setAsSign(boolean); the flag stays false until set.
     */
    private boolean asSign;
    /**
     * A plain counter that is not tied to asSign; setting the flag does not change it.
     */
    private int signNumber;
    /**
     * A single String stored as given; nothing here splits or parses it.
     */
    private String unions;
    private String url;

    public int getAppStatus() {
        return appStatus;
    }

    public int getClicks() {
        return clicks;
    }

    public String getDescription() {
        return description;
    }

    public long getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public int getSort() {
        return sort;
    }

    public long getStart() {
        return start;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUnions() {
        return unions;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAsSign() {
        return asSign;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAsSign(boolean asSign) {
        this.asSign = asSign;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnions(String unions) {
        this.unions = unions;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
